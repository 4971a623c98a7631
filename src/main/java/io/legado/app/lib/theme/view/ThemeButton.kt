/*
 * Recolours the button's text on every selection change: the primary colour while selected,
 * otherwise the theme text colour. Constructor arguments pass through unchanged.
 */
package io.legado.app.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import theme.ThemeColorHelper

/** A button drawn in the theme's primary colour while selected. */
class ThemeButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) ThemeColorHelper.getPrimaryColor(context) else ThemeColorHelper.getTextColor(context, true))
    }
}
