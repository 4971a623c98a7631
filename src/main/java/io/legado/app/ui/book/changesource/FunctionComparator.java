/*
 * Adapts a Kotlin two-argument function into a java.util.Comparator. The function must return a
 * Number, and its intValue (negative, zero or positive) is the comparison result.
 */
package io.legado.app.ui.book.changesource;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final kotlin.jvm.functions.Function2 comparison;

    public FunctionComparator(kotlin.jvm.functions.Function2 comparison) {
        this.comparison = comparison;
    }

    @Override
    public final int compare(Object left, Object right) {
        return ((Number) this.comparison.invoke(left, right)).intValue();
    }
}
