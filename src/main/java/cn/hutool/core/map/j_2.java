/*
 * BiConsumer that chooses by selector a. Value 0 forwards b and the pair, cast to TreeEntry, to
 * LinkedForestMap.e; other values pass b as a Function, along with a StringJoiner and an element,
 * to LangCollectors.a.
 */
package cn.hutool.core.map;

import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.apache.commons.lang3.stream.LangCollectors;

public final class j_2 implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public j_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                LinkedForestMap.e(this.b, (TreeEntry) obj, (TreeEntry) obj2);
                return;
            default:
                LangCollectors.a((Function) this.b, (StringJoiner) obj, obj2);
                return;
        }
    }
}
