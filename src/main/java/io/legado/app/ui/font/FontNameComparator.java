/*
 * Orders two objects by their FontItem names through BookUtils.compareNames; both arguments must
 * be FontItem instances, or the casts throw ClassCastException.
 */
package io.legado.app.ui.font;

import io.legado.app.utils.BookUtils;
import io.legado.app.utils.FontItem;

import kotlin.jvm.functions.Function2;

public final class FontNameComparator implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        FontItem a = (FontItem) first;
        FontItem b = (FontItem) second;
        return BookUtils.compareNames(a.name, b.name);
    }
}
