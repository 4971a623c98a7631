/*
 * Predicate chosen by selector a, with nothing captured. Value 0 casts the argument to
 * TreeEntryNode for LinkedForestMap.TreeEntryNode.c; any other value casts it to Annotation for
 * GenericAnnotationScanner.k.
 */
package cn.hutool.core.map;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

public final class p implements Predicate<Object> {
    public final int a;

    public p(int i) {
        this.a = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.a) {
            case 0:
                return LinkedForestMap.TreeEntryNode.c((LinkedForestMap.TreeEntryNode) obj);
            default:
                return GenericAnnotationScanner.k((Annotation) obj);
        }
    }
}
