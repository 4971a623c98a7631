/*
 * Bridges a two-argument callback to an object captured at construction. b must hold a
 * CookieFinder, or accept throws ClassCastException on the first pair.
 */
package cn.hutool.core.map;

import io.legado.app.ui.main.bookstore.CookieFinder;

import java.util.function.BiConsumer;

/**
 * Passes each pair to CookieFinder.invoke.
 */
public final class g0_2 implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public g0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((CookieFinder) this.b).invoke(obj, obj2);
    }
}
