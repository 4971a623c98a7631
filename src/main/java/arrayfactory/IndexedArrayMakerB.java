/*
 * An IntFunction whose kind, fixed at construction, picks the call: kind 0 passes the int and
 * source, cast to char[], to Hashids.l.
 */
package arrayfactory;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

import org.apache.commons.lang3.ArrayUtils;

public final class IndexedArrayMakerB implements IntFunction {
    public final int kind;
    public final Object source;

    public IndexedArrayMakerB(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(int value) {
        switch (this.kind) {
            case 0:
                return Hashids.l(value, (char[]) this.source);
            // Every nonzero kind lands here, so source must then be an int[] or the cast throws
            // ClassCastException.
            default:
                return ArrayUtils.a(value, (int[]) this.source);
        }
    }
}
