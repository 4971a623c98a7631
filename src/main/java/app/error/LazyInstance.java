/*
 * Returns the shared LazySingleton after reading ErrorModule.INSTANCE, which forces ErrorModule's
 * class initialization first.
 */
package app.error;

import singleton.LazySingleton;

import zh.a_2;

public final class LazyInstance implements a_2 {
    public static final LazyInstance INSTANCE = new LazyInstance();

    @Override
    public final Object invoke() {
        ErrorModule module = ErrorModule.INSTANCE;
        return (LazySingleton) LazySingleton.lazyInstance.getValue();
    }
}
