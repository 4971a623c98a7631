/*
 * postValue only stores the value and schedules flush on the main looper, which sets it as the
 * live value.
 */
package io.legado.app.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData

/** LiveData that delivers posted values at most once a second, the latest one winning. */
class ConflateLiveData<T> : MutableLiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private val flushTask = Runnable { flush() }
    private var pending: T? = null
    @Volatile
    private var lastTime = 0L

    override fun postValue(value: T) {
        synchronized(this) { pending = value }
        handler.removeCallbacks(flushTask)
        // The delay is what remains of a second since the last flush: flushed at 5000 ms and
        // posted at 5300 ms waits 700 ms; a repost in that window cancels the waiting flush and
        // schedules a new one.
        handler.postDelayed(flushTask, (lastTime + 1000L - SystemClock.uptimeMillis()).coerceAtLeast(0L))
    }

    fun flush() {
        lastTime = SystemClock.uptimeMillis()
        value = synchronized(this) { pending }
    }

}
