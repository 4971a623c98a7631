/*
 * BiConsumer that feeds each key and value into the object captured in b, chosen by selector a.
 * Value 0 goes to LinkedForestMap.f with a TreeEntryNode, 1 goes to AbsCollValueMap.h with a
 * Collection value, and 2 is stored as an extra on a Tree.
 */
package cn.hutool.core.map;

import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.map.multi.AbsCollValueMap;
import cn.hutool.core.net.url.UrlQuery;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class k implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public k(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                LinkedForestMap.f((LinkedForestMap.TreeEntryNode) this.b, obj, (TreeEntry) obj2);
                return;
            case 1:
                AbsCollValueMap.h((AbsCollValueMap) this.b, obj, (Collection) obj2);
                return;
            case 2:
                ((Tree) this.b).putExtra((String) obj, obj2);
                return;
            // Every other selector adds the pair to a UrlQuery, so keys must be CharSequences
            // here, while selector 2 needs String keys.
            default:
                ((UrlQuery) this.b).add((CharSequence) obj, obj2);
                return;
        }
    }
}
