/*
 * Comparator whose ordering is chosen by kind: 0 compares CacheSpan objects through
 * LeastRecentlyUsedCacheEvictor.a, 1 compares Integers through ReUtil.c, and any other value
 * orders Files by name.
 */
package androidx.media3.datasource.cache;

import cn.hutool.core.util.ReUtil;

import java.io.File;
import java.util.Comparator;

public final class CacheFileComparator implements Comparator {
    public final int kind;

    public CacheFileComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) left, (CacheSpan) right);
            case 1:
                return ReUtil.c((Integer) left, (Integer) right);
            default:
                // The arguments are swapped, so names sort descending: comparing a.txt with b.txt
                // gives a positive value and b.txt comes first.
                return ((File) right).getName().compareTo(((File) left).getName());
        }
    }
}
