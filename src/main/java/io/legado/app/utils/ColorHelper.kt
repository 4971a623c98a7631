/*
 * Adjusts color brightness in HSV space and forces full alpha, keeping the RGB bits otherwise
 * intact.
 */
package io.legado.app.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange

object ColorHelper {
    /**
     * 改变颜色亮度
     * 取值为0~2时生效，2为原来的两倍，0为0倍
     */
    @ColorInt
    fun scaleBrightness(
        @FloatRange(0.0, 2.0) brightnessScale: Float,
        @ColorInt color: Int
    ): Int {
        //不做处理直接返回
        if (brightnessScale == 1f) return color
        val alpha = Color.alpha(color)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the value channel is scaled, e.g. V 0.4 with scale 1.5 becomes 0.6.
        hsv[2] *= brightnessScale
        // HSVToColor returns an opaque color, so the original alpha is put back on top.
        return (alpha shl 24) + Color.HSVToColor(hsv).and(0x00ffffff)
    }
    /**
     * 将颜色转回不透明
     */
    @ColorInt
    fun makeOpaque(@ColorInt color: Int): Int {
        // The alpha works out to 255, so e.g. 0x80123456 becomes 0xFF123456.
        return ((1f * 255).toInt().coerceAtLeast(0).coerceAtMost(255) shl 24) + (color and 0x00ffffff)
    }
}
