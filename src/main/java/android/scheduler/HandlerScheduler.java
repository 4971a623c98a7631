/*
 * Runs tasks on a Handler's thread by wrapping each Runnable in a ScheduledRunnable and posting it
 * as a Message, marked asynchronous because the only constructor sets async to true.
 * scheduleDirect posts straight to the handler. createWorker returns a HandlerWorker that tags
 * each of its messages with itself, so dispose() can remove all of them at once. Each returned
 * ScheduledRunnable can cancel its own pending message, and errors thrown by a task go to
 * ErrorHooks rather than to the Looper.
 */
package android.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import disposables.DisposableHandle;
import disposed.EmptyHandle;
import hooks.ErrorHooks;
import scheduling.TaskScheduler;

import io.reactivex.rxjava3.internal.operators.observable.m;

import java.util.concurrent.TimeUnit;

/**
 * A scheduler which posts its tasks as asynchronous messages to a {@link Handler}.
 */
public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // Asynchronous messages are not held back by synchronization barriers in the looper's
        // queue.
        this.async = true;
    }

    @Override
    public final TaskScheduler.TaskWorker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    @SuppressLint("NewApi")
    public final DisposableHandle scheduleDirect(m.b_2 run) {
        TimeUnit unit = TimeUnit.NANOSECONDS;
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        final Handler handler = this.handler;
        final ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        final Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis(0L) is zero, so the message runs as soon as the looper reaches it.
        handler.sendMessageDelayed(message, unit.toMillis(0L));
        return scheduled;
    }

    public static final class HandlerWorker extends TaskScheduler.TaskWorker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile so a dispose() on one thread is seen by schedule() calls on other threads.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public final DisposableHandle schedule(Runnable run, TimeUnit unit) {
            TimeUnit delayUnit = TimeUnit.NANOSECONDS;
            if (delayUnit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker posts nothing and returns EmptyHandle.
            if (disposed) {
                return EmptyHandle.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, delayUnit.toMillis(0L));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyHandle.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            // The flag is set before the removal, so a racing schedule() either sees it and skips
            // posting, or posts first and removes its own message in the re-check.
            disposed = true;
            // Removes every pending message whose token is this worker, which covers exactly the
            // messages schedule() tagged.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    public static final class ScheduledRunnable implements Runnable, DisposableHandle {
        public final Handler handler;
        public final Runnable runnable;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public final void dispose() {
            // Removes only this runnable's pending message; if it has already run, nothing
            // changes.
            handler.removeCallbacks(this);
        }

        @Override
        public final void run() {
            // Catching Throwable keeps a failing task from reaching the Handler's dispatch loop.
            try {
                runnable.run();
            } catch (Throwable t) {
                ErrorHooks.onError(t);
            }
        }

    }
}
