/*
 * BiConsumer whose selector a, fixed at construction, chooses which static helper gets each pair
 * along with the captured object b. Value 0 goes to BiMap.g, and 1 goes to
 * LinkedForestMap.TreeEntryNode.b.
 */
package cn.hutool.core.map;

import cn.hutool.core.map.multi.RowKeyTable;

import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class a_2 implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                BiMap.g((BiMap) this.b, obj, obj2);
                return;
            case 1:
                LinkedForestMap.TreeEntryNode.b((LinkedForestMap.TreeEntryNode) this.b, (Integer) obj, (LinkedForestMap.TreeEntryNode) obj2);
                return;
            // Any selector other than 0 or 1 lands here, so b must then be an ArrayList or the
            // cast throws.
            default:
                RowKeyTable.a((ArrayList) this.b, obj, obj2);
                return;
        }
    }
}
