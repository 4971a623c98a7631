/*
 * A foreground service that downloads a book's chapters. Each start intent with a bookUrl runs one
 * job on the IO dispatcher. The job loads the chapter list and fetches every uncached chapter
 * whose index is in the requested range. It saves the text and posts "saveContent" for each
 * chapter. A shared counter tracks running jobs, and the service stops itself when the last job
 * completes; the "stop" action or the notification's cancel button ends it at once.
 */
package io.legado.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseService
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.model.ReadBook
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.book.cache.CacheActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * Downloads the chapters of a book ("bookUrl", from "start" to "end") into the chapter cache,
 * posting "saveContent" for each; the "stop" action ends it.
 */
class CacheBookService : BaseService() {

    /**
     * Counts the jobs that are running; when it reaches zero the service stops itself.
     */
    private val activeCacheJobs = AtomicInteger(0)

    private val notificationBuilder by lazy {
        // FLAG_UPDATE_CURRENT, combined with FLAG_MUTABLE from Android 12 on
        val servicePendingFlags = if (Build.VERSION.SDK_INT >= 31) {
            // From Android 12 a PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, or
            // creating it throws.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Both PendingIntents use request code 0, but one targets an activity and the other a
        // service, so neither replaces the other. The builder is returned without build().
        NotificationCompat.Builder(this, "channel_download")
            .setSmallIcon(R.drawable.ic_download)
            .setOngoing(true)
            .setContentTitle(getString(R.string.offline_cache))
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    Intent(this, CacheActivity::class.java).apply { action = "cacheActivity" },
                    servicePendingFlags
                )
            )
            .addAction(
                R.drawable.ic_stop_black_24dp,
                getString(R.string.cancel),
                PendingIntent.getService(
                    this,
                    0,
                    Intent(this, CacheBookService::class.java).apply { action = "stop" },
                    servicePendingFlags
                )
            )
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "stop" -> stopSelf()
            else -> intent?.getStringExtra("bookUrl")?.let {
                // With the default range of 0 to Int.MAX_VALUE, every chapter is cached. An intent
                // without a bookUrl starts nothing and is not counted.
                cacheBook(it, intent.getIntExtra("start", 0), intent.getIntExtra("end", Int.MAX_VALUE))
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the notification channel must exist before startForeground shows a
            // notification on it.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("channel_download", getString(R.string.offline_cache), NotificationManager.IMPORTANCE_LOW)
            )
        }
        startForeground(NOTIFICATION_ID, notificationBuilder.build())
    }

    private fun cacheBook(bookUrl: String, start: Int, end: Int) {
        // The counter is raised before launching, so a job that finishes quickly can't bring it to
        // zero while another job is starting.
        activeCacheJobs.incrementAndGet()
        lifecycleScope.launch(Dispatchers.IO) {
            // An unknown book ends the job quietly; the completion handler still lowers the
            // counter.
            val book = appDb.bookDao.getBook(bookUrl) ?: return@launch
            // If the chapter list fails to load, the job has nothing to download.
            val chapters = runCatching { ReadBook.loadChapterList(book) }.getOrDefault(emptyList())
            // The range is inclusive: start 5 and end 9 cover indexes 5 through 9, which is five
            // chapters.
            chapters.filter { it.index in start..end }.forEach { chapter ->
                if (!BookHelp.hasContent(book, chapter)) {
                    // A failed fetch is skipped without a retry, and no event is posted for it.
                    runCatching { WebBook.getContentAwait(book, chapter) }.onSuccess {
                        BookHelp.saveContent(book, chapter, it)
                        LiveEventBus.get<Pair<Book, BookChapter>>("saveContent").post(book to chapter)
                    }
                }
            }
        }.invokeOnCompletion {
            // This runs on cancellation too. With two jobs running, the first to finish leaves the
            // counter at 1, so only the second stops the service.
            if (activeCacheJobs.decrementAndGet() == 0) stopSelf()
        }
    }

    companion object {
        /**
         * The id used by startForeground for the download notification.
         */
        const val NOTIFICATION_ID = 105
    }
}
