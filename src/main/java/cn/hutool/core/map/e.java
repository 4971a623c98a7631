/*
 * Function whose selector a picks the target. Value 0 hands the captured object and the argument,
 * cast to TreeEntry, to ForestMap.l; any other value casts the argument to Map for Table.q.
 */
package cn.hutool.core.map;

import cn.hutool.core.map.multi.Table;

import java.util.Map;
import java.util.function.Function;

public final class e implements Function<Object, Object> {
    public final int a;
    public final Object b;

    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return ForestMap.l(this.b, (TreeEntry) obj);
            default:
                return Table.q(this.b, (Map) obj);
        }
    }
}
