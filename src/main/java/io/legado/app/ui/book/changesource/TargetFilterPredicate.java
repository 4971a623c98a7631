/*
 * Adapts a FilterFunction into a java.util.function.Predicate. The stored type is kept, but every
 * value takes the same branch.
 */
package io.legado.app.ui.book.changesource;

import io.legado.app.ui.association.FilterFunction;

import java.util.function.Predicate;

public final class TargetFilterPredicate implements Predicate {
    public final int type;
    public final Object target;

    public TargetFilterPredicate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        // target is a FilterFunction that must return a non-null Boolean.
        switch (this.type) {
            default:
                // The result is cast to Boolean and unboxed, so a non-Boolean result throws
                // ClassCastException.
                return (Boolean) ((FilterFunction) this.target).invoke(item);
        }
    }
}
