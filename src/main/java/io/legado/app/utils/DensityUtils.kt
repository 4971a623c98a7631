/*
 * Converts dp to pixels, rounding: 13 dp at density 1.5 gives 19.5 + 0.5, so 20 px.
 */
package io.legado.app.utils

import android.content.Context

object DensityUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

}
