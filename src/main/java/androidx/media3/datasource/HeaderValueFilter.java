/*
 * Guava Predicate on String values whose result comes from HttpDataSource.a; a non-String argument
 * fails the cast.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class HeaderValueFilter implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return HttpDataSource.a((String) obj);
    }
}
