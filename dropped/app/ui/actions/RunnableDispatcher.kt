// Lines dropped from src/main/java/app/ui/actions/RunnableDispatcher.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.os.Looper

import com.google.android.gms.internal.ads.ei_2
import com.google.android.gms.internal.ads.gp

import g6.AppGlobals


// @ 12
import j6.ContentHolder
import j6.ContentTask

import k6.Logger2


// @ 27
            1 -> {
                // Branch 1 passes the task's request to the content fetcher held by
                // AppGlobals.instance.
                val this_ = target as ContentTask
                AppGlobals.instance.contentFetcher.fetchContent(this_.request)
            }
            else -> {
                val this_ = target as ContentHolder
                // Work starts only if the holder is enabled and either has no content or is not
                // fetched, and gp.b.c() also returns true. That result is cast to Boolean, so any
                // other type throws.
                if (this_.enabled && (!this_.hasContent() || !this_.isFetched())) {
                    if (gp.b.c() as Boolean) {
                        // Holding this_.lock makes the null check and the creation of hashThread
                        // one step, so two callers cannot each create a thread.
                        synchronized(this_.lock) {
                            // With no main looper, nothing is created or started and nothing is
                            // logged.
                            if (Looper.getMainLooper() != null) {
                                if (null == this_.hashThread) {
                                    this_.hashThread = ei_2()
                                }
                                val hashThread = this_.hashThread
                                // The hash thread may only be started once
                                val shouldStart = synchronized(hashThread.c) {
                                    if (hashThread.a) {
                                        Logger2.debug("Content hash thread already started, quitting...")
                                        false
                                    } else {
                                        hashThread.a = true
                                        true
                                    }
                                }
                                if (shouldStart) {
                                    hashThread.start()
                                }
                                // This line is logged whether or not this call started the thread.
                                Logger2.info("start fetching content...")
                            }
                        }
                    }
                }
            }

