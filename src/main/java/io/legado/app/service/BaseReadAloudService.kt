/*
 * Holds the paragraphs of the text to read aloud and handles the start-command actions, while
 * subclasses do the actual speaking. The paragraph list and the pause and timer flags are shared
 * with the subclasses. Subclasses advance nowSpeak, and each change posts progress as a percent.
 * The sleep timer counts whole minutes on the main thread and stops the service at zero.
 */
package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Read-aloud service: actions play (extra "content"), pause, resume, setTimer (extra "minute"), stop.
 * It posts [EVENT_STATE] when it plays, pauses or stops, and [EVENT_PROGRESS] (percent of the
 * paragraphs spoken) as it goes.
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        /**
         * These values live in the companion, so other classes can read them and they outlast any
         * one instance. onDestroy resets them.
         */
        var pause = true
        var timerProgress = 0
        const val EVENT_STATE = "aloud_state"
        const val EVENT_PROGRESS = "ttsProgress"
    }

    protected val contentList = arrayListOf<String>()
    /**
     * Progress is an integer percent, so 3 of 8 paragraphs gives 37. With an empty list nothing is
     * posted.
     */
    protected var nowSpeak = 0
        set(value) {
            field = value
            if (contentList.isNotEmpty()) LiveEventBus.get<Int>(EVENT_PROGRESS).post(value * 100 / contentList.size)
        }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Decrements every minute and stops the service once the count reaches 0.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            timerProgress--
            if (timerProgress > 0) handler.postDelayed(this, 60000) else stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> {
                contentList.clear()
                // Text is split into lines and blank lines are dropped. A missing "content" extra
                // leaves the list empty.
                intent.getStringExtra("content")?.lines()?.filter { it.isNotBlank() }
                    ?.let { contentList.addAll(it) }
                nowSpeak = 0
                pause = false
                play()
            }
            "pause" -> {
                pause = true
                pauseReadAloud()
            }
            "resume" -> {
                pause = false
                resumeReadAloud()
            }
            "setTimer" -> {
                timerProgress = intent.getIntExtra("minute", 0)
                handler.removeCallbacks(timerRunnable)
                if (timerProgress > 0) handler.postDelayed(timerRunnable, 60000)
            }
            "stop" -> stopSelf()
        }
        // State 0 is posted after every action, including play.
        LiveEventBus.get<Int>(EVENT_STATE).post(0)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        handler.removeCallbacks(timerRunnable)
        // The shared state goes back to idle before the service ends.
        pause = true
        timerProgress = 0
        LiveEventBus.get<Int>(EVENT_STATE).post(0)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    abstract fun play()

    abstract fun pauseReadAloud()

    abstract fun resumeReadAloud()
}
