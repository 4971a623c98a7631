/*
 * Guava Supplier that calls DataSourceBitmapLoader.a on every get and returns its result.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class BitmapLoaderSupplier implements Supplier {
    @Override // com.google.common.base.Supplier
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
