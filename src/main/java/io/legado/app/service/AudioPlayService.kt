/*
 * Plays one audio url at a time with ExoPlayer, driven by started-service intents. On the main
 * thread, a one-second task posts the position and buffered position while playing. A one-minute
 * task counts the sleep timer down. Play and resume post state 1; pause and player errors post 3;
 * destroy posts 0. The end of playback is reported to AppModelHolder, which decides what comes
 * next.
 */
package io.legado.app.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.model.AppModelHolder

/**
 * Plays the chapter audio with ExoPlayer, driven by intents from [AppModelHolder], and posts the
 * play state, length, progress, speed and sleep timer on the audio events.
 */
class AudioPlayService : Service(), Player.Listener {

    companion object {
        /**
         * true from onCreate until onDestroy.
         */
        var isRunning = false
    }

    private lateinit var player: ExoPlayer
    private val handler = Handler(Looper.getMainLooper())
    private var timerMinute = 0
    /**
     * The task reposts itself every second. Only upState(1) starts it, and it is removed on any
     * other state, at the end of playback, and on destroy.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val position = player.currentPosition.toInt()
            AppModelHolder.upProgress(position)
            LiveEventBus.get<Int>("audioProgress").post(position)
            LiveEventBus.get<Int>("audioBufferProgress").post(player.bufferedPosition.toInt())
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * Each minute the timer drops by one and posts the new value; at 0 or below it pauses playback
     * and stops reposting. For example, setTimer 3 posts 2, 1, then 0, and pauses after three
     * minutes.
     */
    private val timerTask = object : Runnable {
        override fun run() {
            timerMinute--
            LiveEventBus.get<Int>("audioDs").post(timerMinute)
            if (timerMinute <= 0) {
                AppModelHolder.pause()
            } else {
                handler.postDelayed(this, 60000)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        player = ExoPlayer.Builder(this).build()
        player.addListener(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "play" -> {
                // A play intent without a url is ignored.
                val url = intent.getStringExtra("url") ?: return START_NOT_STICKY
                // The start position is in milliseconds and defaults to 0.
                player.setMediaItem(MediaItem.fromUri(url), intent.getIntExtra("position", 0).toLong())
                player.prepare()
                player.play()
                // State 1 is posted at once, before the player reports that it is ready.
                upState(1)
            }
            "pause" -> {
                player.pause()
                upState(3)
            }
            "resume" -> {
                player.play()
                upState(1)
            }
            "adjustProgress" -> player.seekTo(intent.getIntExtra("position", 0).toLong())
            "adjustSpeed" -> {
                val speed = intent.getFloatExtra("speed", 1f)
                player.setPlaybackSpeed(speed)
                LiveEventBus.get<Float>("audioSpeed").post(speed)
            }
            "setTimer" -> {
                timerMinute = intent.getIntExtra("minute", 0)
                handler.removeCallbacks(timerTask)
                // A minute value of 0 or less only cancels the running timer.
                if (timerMinute > 0) handler.postDelayed(timerTask, 60000)
                LiveEventBus.get<Int>("audioDs").post(timerMinute)
            }
        }
        // START_NOT_STICKY: the system doesn't recreate the service after killing it.
        return START_NOT_STICKY
    }

    private fun upState(state: Int) {
        LiveEventBus.get<Int>("audioState").post(state)
        // Removing the task before posting again keeps at most one progress loop running.
        handler.removeCallbacks(progressTask)
        if (state == 1) handler.post(progressTask)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // The length is posted each time the player becomes ready.
            Player.STATE_READY -> LiveEventBus.get<Int>("audioSize").post(player.duration.toInt())
            Player.STATE_ENDED -> {
                handler.removeCallbacks(progressTask)
                AppModelHolder.playEnd()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // An error marks the status paused and stops progress updates.
        AppModelHolder.status = 3
        upState(3)
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
        // Callbacks are removed before release, so no queued task reads the released player.
        handler.removeCallbacksAndMessages(null)
        player.release()
        AppModelHolder.status = 0
        LiveEventBus.get<Int>("audioState").post(0)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
