/*
 * BiConsumer that routes each key and value, with the captured object b, to one static helper
 * chosen by selector a. Value 0 goes to ForestMap.m, and 1 goes to
 * LinkedForestMap.TreeEntryNode.f.
 */
package cn.hutool.core.map;

import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class f implements BiConsumer<Object, Object> {
    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                ForestMap.m((ForestMap) this.b, obj, (TreeEntry) obj2);
                return;
            case 1:
                LinkedForestMap.TreeEntryNode.f((LinkedForestMap.TreeEntryNode) this.b, (Integer) obj, (LinkedForestMap.TreeEntryNode) obj2);
                return;
            // Here the key must be an Integer, the value an Annotation and b an ArrayList, or the
            // casts throw ClassCastException.
            default:
                MetaAnnotationScanner.i((ArrayList) this.b, (Integer) obj, (Annotation) obj2);
                return;
        }
    }
}
