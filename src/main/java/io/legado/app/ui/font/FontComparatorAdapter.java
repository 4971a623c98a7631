/*
 * Adapts the Kotlin two-argument name comparator to java.util.Comparator so sorting code can use
 * it; each boxed Number result is turned into the int that compare must return.
 */
package io.legado.app.ui.font;

import java.util.Comparator;

public final class FontComparatorAdapter implements Comparator {
    public final FontNameComparator nameComparator;

    public FontComparatorAdapter(FontNameComparator nameComparator) {
        this.nameComparator = nameComparator;
    }

    @Override
    public final int compare(Object l, Object r) {
        // The cast relies on the wrapped function returning a Number; any other result throws
        // ClassCastException.
        return ((Number) nameComparator.invoke(l, r)).intValue();
    }
}
