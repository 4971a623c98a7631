/*
 * An IntFunction whose kind, fixed at construction, picks the call: kind 0 passes the int and
 * source, cast to char[], to Hashids.h.
 */
package arrayfactory;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

import org.apache.commons.lang3.ClassUtils;

public final class IndexedArrayMakerC implements IntFunction {
    public final int kind;
    public final Object source;

    public IndexedArrayMakerC(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(int value) {
        switch (this.kind) {
            case 0:
                return Hashids.h(value, (char[]) this.source);
            // Every nonzero kind lands here, so source must then be a Class[] or the cast throws
            // ClassCastException.
            default:
                return ClassUtils.i((Class[]) this.source, value);
        }
    }
}
