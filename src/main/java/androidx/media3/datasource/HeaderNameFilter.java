/*
 * Guava Predicate on String header names that defers to NullFilteringHeadersMap.c; non-String
 * input fails the cast.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class HeaderNameFilter implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.c((String) obj);
    }
}
