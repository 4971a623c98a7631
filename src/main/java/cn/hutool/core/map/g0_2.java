package cn.hutool.core.map;

import io.legado.app.ui.main.bookstore.CookieFinder;

import java.util.function.BiConsumer;

/**
 * When a is 0, each pair is copied into the TransMap held in b. Any other value passes the pair to
 * CookieFinder.invoke.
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
        switch (this.a) {
            case 0:
                ((TransMap) this.b).put(obj, obj2);
                return;
            default:
                ((CookieFinder) this.b).invoke(obj, obj2);
                return;
        }
    }
}
