/*
 * Serializable function that forwards each value to CamelCaseMap.u and returns its result.
 */
package cn.hutool.core.map;

import java.io.Serializable;
import java.util.function.Function;

public final class b_2 implements Function<Object, Object>, Serializable {
    @Override
    public final Object apply(Object obj) {
        return CamelCaseMap.u(obj);
    }
}
