package io.legado.app.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * LiveData that passes on at most one value per [duration] ms: values posted in between are
 * conflated and the last one is delivered when the interval ends.
 */
class ConflateLiveData<T>(private val duration: Long = 1000L) : LiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private val flushRunnable = Runnable { flush(this) }
    private var lastTime = 0L
    private var pending: Any? = NOT_SET

    @Synchronized
    public override fun postValue(value: T) {
        pending = value
        handler.removeCallbacks(flushRunnable)
        val wait = lastTime + duration - System.currentTimeMillis()
        if (wait <= 0) handler.post(flushRunnable) else handler.postDelayed(flushRunnable, wait)
    }

    companion object {
        private val NOT_SET = Any()

        @Suppress("UNCHECKED_CAST")
        fun flush(liveData: ConflateLiveData<*>) {
            val data = liveData as ConflateLiveData<Any?>
            val value = synchronized(data) {
                val v = data.pending
                data.pending = NOT_SET
                v
            }
            if (value === NOT_SET) return
            data.lastTime = System.currentTimeMillis()
            data.value = value
        }
    }

}
