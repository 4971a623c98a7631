/*
 * Turns a Kotlin two-argument function into a java.util.Comparator, so name comparisons can drive
 * Java sorting. It calls the function and narrows the returned Number to an int.
 */
package io.legado.app.api.controller;

import java.util.Comparator;

/**
 * Both branches cast function to BookNameComparator, so any other Function2 implementation throws
 * ClassCastException.
 */
public final class FunctionComparator implements Comparator {
    public final int type;
    
    public final kotlin.jvm.functions.Function2 function;
    
    public FunctionComparator(kotlin.jvm.functions.Function2 function, int type) {
        this.type = type;
        this.function = function;
    }
    
    @Override
    public final int compare(Object first, Object second) {
        switch (this.type) {
            case 0:

                // The type field does not change the behavior, since both branches make the same
                // call. The result's sign comes from whatever the wrapped function returns.
                return ((Number) ((BookNameComparator)this.function).invoke(first, second)).intValue();

            default:
                return ((Number) ((BookNameComparator) this.function).invoke(first, second)).intValue();
        }
    }
}
