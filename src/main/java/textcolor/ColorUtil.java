package textcolor;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

/**
 * 颜色工具类
 */

public abstract class ColorUtil {

    /**
     * 给颜色添加alpha值
     *
     * @param color 颜色值.
     * @param alpha 新的alpha值.
     * @return 替换了alpha位的颜色值
     */
    @ColorInt
    public static int withAlpha(
            @ColorInt int color,
            @IntRange(from = 0, to = 0xFF) int alpha) {
        // Keeps the RGB bits and replaces the top byte. For example, 0xFF112233 with alpha 0x80
        // gives 0x80112233.
        return (alpha << 24) | (0x00FFFFFF & color);
    }
}
