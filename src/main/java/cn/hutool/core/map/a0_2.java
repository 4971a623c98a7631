/*
 * Adapts a BiFunction for ReferenceConcurrentMap: each call passes the stored function, the
 * captured object and the incoming pair, with the first argument cast to Reference, to
 * ReferenceConcurrentMap.t.
 */
package cn.hutool.core.map;

import java.lang.ref.Reference;
import java.util.function.BiFunction;

public final class a0_2 implements BiFunction<Object, Object, Object> {
    public final BiFunction a;
    public final Object b;

    public a0_2(Object obj, BiFunction biFunction) {
        this.a = biFunction;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ReferenceConcurrentMap.t(this.a, this.b, (Reference) obj, obj2);
    }
}
