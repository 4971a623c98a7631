package io.legado.app.ui.book.changesource;

import io.legado.app.ui.association.FilterFunction;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.apache.commons.lang3.reflect.MethodUtils;

public final class TargetFilterPredicate implements Predicate {
    public final int type;
    public final Object target;

    public TargetFilterPredicate(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        // Type 0: target is a FilterFunction that must return a non-null Boolean. Otherwise:
        // target is a String and each tested item must be a Method.
        switch (this.type) {
            case 0:
                return (Boolean) ((FilterFunction) this.target).invoke(item);
            default:
                return MethodUtils.g((String) this.target, (Method) item);
        }
    }
}
