/*
 * Serializable function that forwards each value to CaseInsensitiveMap.u and returns whatever that
 * returns.
 */
package cn.hutool.core.map;

import java.io.Serializable;
import java.util.function.Function;

public final class c_2 implements Function<Object, Object>, Serializable {
    @Override
    public final Object apply(Object obj) {
        return CaseInsensitiveMap.u(obj);
    }
}
