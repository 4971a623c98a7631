/*
 * Callable whose work is chosen by kind: 0 treats the target as a byte array and returns the
 * result of DataSourceBitmapLoader.b, and any other kind casts the target to LoadTask and returns
 * what load gives. An IOException from either path goes to whoever calls call.
 */
package androidx.media3.datasource;

import loading.LoadTask;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BitmapDecodeCallable implements Callable {
    public final int kind;
    public final Object target;

    public BitmapDecodeCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.b((byte[]) this.target);
            default:
                return ((LoadTask) this.target).load();
        }
    }
}
