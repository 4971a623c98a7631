/*
 * BiConsumer that passes both arguments, cast to TreeEntry, to LinkedForestMap.c and captures no
 * state.
 */
package cn.hutool.core.map;

import java.util.function.BiConsumer;

public final class l_2 implements BiConsumer<Object, Object> {
    @Override
    public final void accept(Object obj, Object obj2) {
        LinkedForestMap.c((TreeEntry) obj, (TreeEntry) obj2);
    }
}
