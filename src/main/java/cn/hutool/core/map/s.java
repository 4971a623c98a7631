/*
 * BiConsumer whose selector a decides how b is used. Value 0 passes b as a LinkedHashMap, with an
 * Integer key and a TreeEntryNode, to LinkedForestMap.TreeEntryNode.k; other values pass b as a
 * Function, with a StringJoiner and an element, to CollectorUtil.n.
 */
package cn.hutool.core.map;

import cn.hutool.core.stream.CollectorUtil;

import java.util.LinkedHashMap;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class s implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public s(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                LinkedForestMap.TreeEntryNode.k((LinkedHashMap) this.b, (Integer) obj, (LinkedForestMap.TreeEntryNode) obj2);
                return;
            default:
                CollectorUtil.n((Function) this.b, (StringJoiner) obj, obj2);
                return;
        }
    }
}
