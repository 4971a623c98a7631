/*
 * Predicate with no captured object. Selector 0 tests a TreeEntryNode via
 * LinkedForestMap.TreeEntryNode.n, and any other selector tests a Class via
 * GenericAnnotationScanner.h.
 */
package cn.hutool.core.map;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;

import java.util.function.Predicate;

public final class m implements Predicate<Object> {
    public final int a;

    public m(int i) {
        this.a = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a) {
            case 0:
                return LinkedForestMap.TreeEntryNode.n((LinkedForestMap.TreeEntryNode) obj);
            default:
                return GenericAnnotationScanner.h((Class) obj);
        }
    }
}
