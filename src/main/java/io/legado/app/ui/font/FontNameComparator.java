package io.legado.app.ui.font;

import gi.l_2;

import io.legado.app.utils.BookUtils;
import io.legado.app.utils.FontItem;

import zh.p;

/**
 * Orders font items by name through BookUtils.compareNames; both arguments must be FontItem
 * instances.
 */
public final class FontNameComparator implements p {
    @Override
    public final Object invoke(Object first, Object second) {
        FontItem a = (FontItem) first;
        FontItem b = (FontItem) second;
        l_2<Object>[] properties = FontSelectDialog.delegatedProperties;
        return BookUtils.compareNames(a.name, b.name);
    }
}
