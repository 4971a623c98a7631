package io.legado.app.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.legado.app.utils.applyTint
import theme.ThemeColorHelper

/** An edit text tinted with the theme's accent colour. */
class ThemeEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    init {
        applyTint(ThemeColorHelper.accentColor(context))
    }
}
