/*
 * Adds two boxed Double values and returns the boxed sum; null or non-Double arguments throw.
 */
package summing;

import java.util.function.BinaryOperator;

public final class DoubleSumOperator implements BinaryOperator {
    @Override
    public final Object apply(Object d, Object d2) {
        return Double.valueOf(Double.sum(((Double) d).doubleValue(), ((Double) d2).doubleValue()));
    }
}
