/*
 * Exposes one shared scheduler for the Android main thread, taken from a nested holder class when
 * the static initializer runs.
 */
package android.scheduler;

import android.os.Handler;
import android.os.Looper;

import errors.ExceptionWrapper;
import scheduling.TaskScheduler;

/**
 * Holds the scheduler that runs tasks on the Android main thread.
 */
public final class AndroidSchedulers {
    public static final TaskScheduler MAIN_THREAD;

    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainThreadHolder.INSTANCE;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Any failure, including the null check above, is passed to wrapOrThrow and its result
            // is thrown, so class initialization fails.
            throw ExceptionWrapper.wrapOrThrow(e);
        }
        MAIN_THREAD = scheduler;
    }

    public static final class MainThreadHolder {
        /**
         * Bound to Looper.getMainLooper(), so every task it posts runs on the main thread.
         */
        public static final HandlerScheduler INSTANCE = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
