/*
 * Supplier that returns the shared, immutable Collections.EMPTY_LIST on every call and allocates
 * nothing.
 */
package cn.hutool.core.map;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Supplier;

public final class g_2 implements Supplier {
    @Override
    public final Object get() {
        return (Collection) Collections.EMPTY_LIST;
    }
}
