/*
 * Adapts a Kotlin one-argument function to a Choreographer frame callback, passing each frame time
 * in nanoseconds.
 */
package io.legado.app.utils;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

public final class FrameTimeInvokerA implements Choreographer.FrameCallback {
    public final Function1 callback;

    public FrameTimeInvokerA(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Boxed because Function1.invoke takes an Object.
        this.callback.invoke(Long.valueOf(frameTimeNanos));
    }
}
