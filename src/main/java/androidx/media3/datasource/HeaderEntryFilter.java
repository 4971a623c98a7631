/*
 * Guava Predicate over map entries whose answer comes from
 * DefaultHttpDataSource.NullFilteringHeadersMap.b; an argument that is not a Map.Entry fails the
 * cast.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class HeaderEntryFilter implements Predicate {
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) obj);
    }
}
