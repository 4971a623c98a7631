/*
 * Turns a long into unsigned lowercase hex with no leading zeros; for example, 255 gives "ff".
 */
package arrayfactory;

import java.util.function.LongFunction;

public final class HexLongFunction implements LongFunction {
    @Override
    public final Object apply(long value) {
        return Long.toHexString(value);
    }
}
