/*
 * BiConsumer that forwards an Integer key and a TreeEntryNode value to
 * LinkedForestMap.TreeEntryNode.g and captures no state.
 */
package cn.hutool.core.map;

import java.util.function.BiConsumer;

public final class n implements BiConsumer<Object, Object> {
    @Override
    public final void accept(Object obj, Object obj2) {
        LinkedForestMap.TreeEntryNode.g((Integer) obj, (LinkedForestMap.TreeEntryNode) obj2);
    }
}
