/*
 * Colours come from the app's colour resources through ContextCompat; text on a dark background is
 * the literal 0xFFFFFFFF, opaque white, converted from Long with toInt().
 */
package theme

import android.content.Context
import androidx.core.content.ContextCompat
import io.legado.app.R

object ThemeColorHelper {

    @JvmStatic
    fun getPrimaryColor(context: Context): Int = ContextCompat.getColor(context, R.color.primary)

    /**
     * WindowUtils.applyStyle tints dialog buttons with this.
     */
    @JvmStatic
    fun accentColor(context: Context): Int = ContextCompat.getColor(context, R.color.accent)

    @JvmStatic
    fun getBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.background)

    /** Dark text on a light background, light text on a dark one. */
    @JvmStatic
    fun getTextColor(context: Context, isLightBackground: Boolean): Int =
        if (isLightBackground) ContextCompat.getColor(context, R.color.primaryText) else 0xFFFFFFFF.toInt()

}
