/*
 * Matcher that tests each value against the captured object b. Selector 0 defers to TableMap.h and
 * any other selector to ArrayUtil.f, returning that boolean.
 */
package cn.hutool.core.map;

import cn.hutool.core.lang.Matcher;
import cn.hutool.core.util.ArrayUtil;

public final class e0_2 implements Matcher<Object> {
    public final int a;
    public final Object b;

    public e0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final boolean match(Object obj) {
        switch (this.a) {
            case 0:
                return TableMap.h(this.b, obj);
            default:
                return ArrayUtil.f(this.b, obj);
        }
    }
}
