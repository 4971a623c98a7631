/*
 * Consumer that casts each element to a TreeEntryNode and calls its clear method.
 */
package cn.hutool.core.map;

import java.util.function.Consumer;

public final class h_2 implements Consumer<Object> {
    @Override
    public final void accept(Object obj) {
        ((LinkedForestMap.TreeEntryNode) obj).clear();
    }
}
