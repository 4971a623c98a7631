/*
 * An IntFunction that hands each int, together with the char array fixed at construction, to
 * Hashids.o and returns its result.
 */
package arrayfactory;

import cn.hutool.core.codec.Hashids;

import java.util.function.IntFunction;

public final class CharArrayMakerA implements IntFunction {
    public final char[] chars;

    public CharArrayMakerA(char[] chars) {
        this.chars = chars;
    }

    @Override
    public final Object apply(int value) {
        return Hashids.o(value, this.chars);
    }
}
