/*
 * BiConsumer that uses the captured object b differently per selector a. Value 0 treats b as a
 * Consumer, passed with an Integer key and a TreeEntryNode to LinkedForestMap.TreeEntryNode.h;
 * other values treat b as a Scriptable handed with the pair to NativeObject.g.
 */
package cn.hutool.core.map;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public final class q implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public q(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                LinkedForestMap.TreeEntryNode.h((Consumer) this.b, (Integer) obj, (LinkedForestMap.TreeEntryNode) obj2);
                return;
            default:
                NativeObject.g((Scriptable) this.b, obj, obj2);
                return;
        }
    }
}
