package io.legado.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, every 50 ms, until [done] holds or [millis] have passed. */
fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done() || System.currentTimeMillis() >= deadline) return
        Thread.sleep(50)
    }
}
