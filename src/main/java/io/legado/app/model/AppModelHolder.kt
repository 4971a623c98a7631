/*
 * Holds the audio play state and drives AudioPlayService by sending it intents for actions such as
 * play, pause, resume, adjustProgress, adjustSpeed and setTimer. upData must run first, because
 * play, skipTo and playEnd index the chapters it loads by book.durChapterIndex. The position lives
 * in book.durChapterPos, and play restarts a chapter from there. The reward countdown is a
 * main-thread Runnable that ticks each second.
 */
package io.legado.app.model

import android.app.Activity
import app.ads.reward.AudioRewardState
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.service.AudioPlayService
import io.legado.app.utils.putPrefInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The audio play model: the book and chapter being listened to, the play status (0 stopped,
 * 1 playing, 3 paused) and the free-listening countdown. Playback itself runs in [AudioPlayService].
 */
object AppModelHolder {

    var status = 0
    var book: Book? = null
    /**
     * Queried from the database on every read, keyed by the book's origin.
     */
    val bookSource: BookSource? get() = book?.let { appDb.bookSourceDao.getBookSource(it.origin) }
    var durChapter: BookChapter? = null
    var totalChapterNum = 0
    var activity: Activity? = null
    val context: Context get() = activity ?: AppContextHolder.context
    /**
     * SupervisorJob keeps one failed save from cancelling the scope's other jobs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var chapters: List<BookChapter> = emptyList()
    private var remainTime = Int.MAX_VALUE
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself each second, even while stopped or unlimited, and counts down only while
     * playing with a limit set. For example, remainTime 2 while playing gives 1, then 0; at 0 it
     * stores zero, pauses, and the loop ends.
     */
    private val countDown = object : Runnable {
        override fun run() {
            if (status == 1 && remainTime != Int.MAX_VALUE) {
                remainTime = (remainTime - 1).coerceAtLeast(0)
                AudioRewardState.remainTime = remainTime
                LiveEventBus.get<Int>("reward_count_down").post(remainTime)
                if (remainTime == 0) {
                    AppContextHolder.context.putPrefInt("audio_remain_time", 0)
                    pause()
                    LiveEventBus.get<Int>("reward_over").post(0)
                    return
                }
            }
            handler.postDelayed(this, 1000)
        }
    }

    /** Loads the chapters of [book] from the database and makes it the book being listened to. */
    fun upData(book: Book) {
        this.book = book
        chapters = appDb.bookChapterDao.getChapterList(book.bookUrl)
        totalChapterNum = chapters.size
        durChapter = chapters.getOrNull(book.durChapterIndex)
    }

    fun play() {
        val book = book ?: return
        // Nothing happens without a book or when durChapterIndex lies outside the loaded chapters.
        val chapter = chapters.getOrNull(book.durChapterIndex) ?: return
        durChapter = chapter
        status = 1
        LiveEventBus.get<String>("audioSubTitle").post(chapter.title)
        startService(
            Intent(context, AudioPlayService::class.java).setAction("play")
                .putExtra("url", chapter.url)
                .putExtra("position", book.durChapterPos)
        )
    }

    fun pause() {
        if (!AudioPlayService.isRunning) return
        status = 3
        startService(Intent(context, AudioPlayService::class.java).setAction("pause"))
    }

    fun resume() {
        // With no service running there is nothing to resume, so the chapter is started again from
        // durChapterPos.
        if (!AudioPlayService.isRunning) return play()
        status = 1
        startService(Intent(context, AudioPlayService::class.java).setAction("resume"))
    }

    fun stop() {
        status = 0
        if (AudioPlayService.isRunning) {
            context.stopService(Intent(context, AudioPlayService::class.java))
        }
    }

    /** Goes on with the book being listened to, from where it was paused. */
    fun continueReading() {
        if (status == 3) resume() else play()
    }

    fun skipTo(index: Int) {
        val book = book ?: return
        // Out-of-range indexes are ignored, so next at the last chapter and prev at the first do
        // nothing.
        if (index !in chapters.indices) return
        book.durChapterIndex = index
        book.durChapterPos = 0
        saveRead()
        play()
    }

    fun next() {
        book?.let { skipTo(it.durChapterIndex + 1) }
    }

    fun prev() {
        book?.let { skipTo(it.durChapterIndex - 1) }
    }

    /** Back 15 seconds. */
    fun retreat() {
        // Clamped at 0: from 10000 ms it goes to 0, not -5000. forward has no upper clamp.
        book?.let { adjustProgress((it.durChapterPos - 15000).coerceAtLeast(0)) }
    }

    /** On 15 seconds. */
    fun forward() {
        book?.let { adjustProgress(it.durChapterPos + 15000) }
    }

    fun adjustProgress(position: Int) {
        // The position is kept even without a running service, so the next play starts there.
        book?.durChapterPos = position
        if (AudioPlayService.isRunning) {
            startService(
                Intent(context, AudioPlayService::class.java).setAction("adjustProgress")
                    .putExtra("position", position)
            )
        }
    }

    fun adjustSpeed(speed: Float) {
        if (AudioPlayService.isRunning) {
            startService(
                Intent(context, AudioPlayService::class.java).setAction("adjustSpeed")
                    .putExtra("speed", speed)
            )
        } else {
            // With no service running, the value is only posted on the bus and no service is
            // started.
            LiveEventBus.get<Float>("audioSpeed").post(speed)
        }
    }

    /** Stops playing after [minute] minutes; 0 turns the timer off. */
    fun setTimer(minute: Int) {
        if (AudioPlayService.isRunning) {
            startService(
                Intent(context, AudioPlayService::class.java).setAction("setTimer")
                    .putExtra("minute", minute)
            )
        } else {
            LiveEventBus.get<Int>("audioDs").post(minute)
        }
    }

    /** Called by the service as the track plays and when it ends. */
    fun upProgress(position: Int) {
        book?.durChapterPos = position
    }

    fun playEnd() {
        val book = book ?: return
        // With 5 chapters, ending index 3 plays index 4, while ending index 4 sets status 0 and
        // posts audioState 0.
        if (book.durChapterIndex + 1 < chapters.size) next() else {
            status = 0
            LiveEventBus.get<Int>("audioState").post(0)
        }
    }

    fun saveRead() {
        val book = book ?: return
        durChapter = chapters.getOrNull(book.durChapterIndex)
        book.durChapterTitle = durChapter?.title
        book.durChapterTime = System.currentTimeMillis()
        // Only a book that is on the bookshelf is written, and the write runs in scope.
        if (book.inBookshelf) scope.launch { book.save() }
    }

    fun addToBookshelf() {
        val book = book ?: return
        book.inBookshelf = true
        book.save()
    }

    /** Sets the free-listening seconds left; Int.MAX_VALUE means no limit. */
    fun setRemainTime(time: Int) {
        remainTime = time
        LiveEventBus.get<Int>("reward_count_down").post(time)
    }

    fun startRewardCountDown(time: Int) {
        setRemainTime(time)
        // Removing the pending run first keeps a single loop; two loops would count down twice a
        // second.
        handler.removeCallbacks(countDown)
        handler.postDelayed(countDown, 1000)
    }

    private fun startService(intent: Intent) {
        context.startService(intent)
    }
}
