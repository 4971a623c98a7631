package app.ui.actions

import android.os.Looper

import com.google.android.gms.internal.ads.ei_2
import com.google.android.gms.internal.ads.gp

import g6.AppGlobals

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

import j6.ContentHolder
import j6.ContentTask

import k6.Logger2

class RunnableDispatcher(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val this_ = target as SmoothCheckBox
                // Runs after animDuration, posted when the box becomes checked, so the tick
                // appears after the shrink animation.
                this_.tickDrawing = true
                this_.postInvalidate()
            }
            1 -> {
                val this_ = target as ContentTask
                AppGlobals.instance.contentFetcher.fetchContent(this_.request)
            }
            else -> {
                val this_ = target as ContentHolder
                // Works only when enabled and when the content is missing or not yet fetched.
                if (this_.enabled && (!this_.hasContent() || !this_.isFetched())) {
                    if (gp.b.c() as Boolean) {
                        // Holding lock keeps the null check and creation of hashThread to a single
                        // caller, so only one instance is made.
                        synchronized(this_.lock) {
                            // With no main looper, nothing is created or started.
                            if (Looper.getMainLooper() != null) {
                                if (null == this_.hashThread) {
                                    this_.hashThread = ei_2()
                                }
                                val hashThread = this_.hashThread
                                // The hash thread may only be started once
                                val shouldStart = synchronized(hashThread.c) {
                                    // The flag is read and set under the same lock, so only the
                                    // first caller gets shouldStart true.
                                    if (hashThread.a) {
                                        Logger2.debug("Content hash thread already started, quitting...")
                                        false
                                    } else {
                                        hashThread.a = true
                                        true
                                    }
                                }
                                if (shouldStart) {
                                    // start runs outside the inner lock but still inside the outer
                                    // one.
                                    hashThread.start()
                                }
                                Logger2.info("start fetching content...")
                            }
                        }
                    }
                }
            }

        }
    }
}
