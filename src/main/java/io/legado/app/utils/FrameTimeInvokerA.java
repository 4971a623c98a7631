package io.legado.app.utils;

import android.view.Choreographer;

import functions.UnaryFunction;

/**
 * Passes each frame time, boxed as a Long in nanoseconds, to the callback.
 */
public final class FrameTimeInvokerA implements Choreographer.FrameCallback {
    public final UnaryFunction callback;

    public FrameTimeInvokerA(UnaryFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.callback.invoke(Long.valueOf(frameTimeNanos));
    }
}
