package io.legado.app.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData

/**
 * LiveData whose posts are conflated: observers get the newest value at most once per [waitTime] ms.
 */
class ConflateLiveData<T>(private val waitTime: Int = 1000) : LiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private val lock = Any()
    private var lastTime = 0L
    private var pending = false
    private var pendingValue: T? = null

    private val postRunnable = Runnable {
        val newValue = synchronized(lock) {
            pending = false
            lastTime = SystemClock.uptimeMillis()
            pendingValue
        }
        @Suppress("UNCHECKED_CAST")
        value = newValue as T
    }

    public override fun postValue(value: T) {
        synchronized(lock) {
            pendingValue = value
            if (pending) return
            pending = true
            val wait = lastTime + waitTime - SystemClock.uptimeMillis()
            handler.postDelayed(postRunnable, wait.coerceAtLeast(0))
        }
    }

}
