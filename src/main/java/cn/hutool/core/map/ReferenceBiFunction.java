/*
 * BiFunction that holds a wrapped function and a captured object, then forwards each call to
 * ReferenceConcurrentMap.v with its first argument cast to Reference.
 */
package cn.hutool.core.map;

import java.lang.ref.Reference;
import java.util.function.BiFunction;

public final class ReferenceBiFunction implements BiFunction {
    public final BiFunction function;

    public final Object $this;

    @Override
    public final Object apply(Object t, Object u) {
        return ReferenceConcurrentMap.v(function, $this, (Reference) t, u);
    }

    public ReferenceBiFunction(Object $this, BiFunction function) {
        this.function = function;
        this.$this = $this;
    }
}
