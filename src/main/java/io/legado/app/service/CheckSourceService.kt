/*
 * Checks book sources on an IO coroutine inside a foreground service, one source URL at a time.
 * For each URL it loads the source, searches with the check keyword, stores a message under the
 * URL in CheckSourceState.messages, and posts progress, per-source and done events on
 * LiveEventBus. CheckSourceState.checking is the shared flag. check sets it, the loop tests it
 * before each source, and "stop", the end of the loop and onDestroy clear it, so a stop ends the
 * loop at the next source.
 */
package io.legado.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.media.ViewTaskInvoker
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseService
import io.legado.app.data.appDb
import io.legado.app.model.CheckSourceState
import io.legado.app.model.webBook.WebBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Checks book sources: the "start" action searches each source of "selectIds" with its check
 * keyword and posts each result; a failed source joins the group 失效. The "stop" action ends it.
 */
class CheckSourceService : BaseService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "start" -> check(intent.getStringArrayListExtra("selectIds").orEmpty())
            "stop" -> {
                CheckSourceState.checking = false
                CheckSourceState.messages.clear()
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun check(urls: List<String>) {
        // A second "start" while a check is running is ignored, so two loops never write the same
        // messages map.
        if (CheckSourceState.checking) return
        CheckSourceState.checking = true
        CheckSourceState.messages.clear()
        // Notification channels exist only from API 26, and a foreground notification there needs
        // one before startForeground.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel("channel_read_aloud", getString(R.string.check_book_source), NotificationManager.IMPORTANCE_LOW)
            )
        }
        startForeground(NOTIFICATION_ID, (ViewTaskInvoker(this, 3).invoke() as NotificationCompat.Builder).build())
        lifecycleScope.launch(Dispatchers.IO) {
            urls.forEachIndexed { index, url ->
                if (!CheckSourceState.checking) return@launch
                // A URL with no stored source is skipped with no post and no message, but the
                // index still counts it, so progress keeps list positions.
                val source = appDb.bookSourceDao.getBookSource(url) ?: return@forEachIndexed
                // For example, the first of 10 URLs, whose source is named X, posts "1/10 X".
                LiveEventBus.get("checkSource", String::class.java).post("${index + 1}/${urls.size} ${source.bookSourceName}")
                // A thrown error becomes "校验失败 " plus its message, an empty result list becomes
                // "搜索结果为空", and only a non-empty list gives "校验成功".
                val message = runCatching {
                    WebBook.searchBookAwait(source, source.ruleSearch?.checkKeyWord.orEmpty())
                }.fold({ if (it.isEmpty()) "搜索结果为空" else "校验成功" }, { "校验失败 ${it.localizedMessage}" })
                if (message != "校验成功") {
                    // A null group becomes an empty set, and the set keeps 失效 from being added
                    // twice. For example, "A,B" becomes "A,B,失效", and "A,失效" stays as it is.
                    val groups = source.bookSourceGroup?.split(",").orEmpty().toMutableSet()
                    groups.add("失效")
                    appDb.bookSourceDao.insert(source.copy(bookSourceGroup = groups.joinToString(",")))
                }
                // The message is stored before the URL is posted, so a listener that reads
                // messages[url] on the event finds it.
                CheckSourceState.messages[url] = message
                LiveEventBus.get("checkSourceMessage", String::class.java).post(url)
            }
            // The done event is posted only when no stop came, and it carries the full list size,
            // skipped URLs included.
            if (CheckSourceState.checking) LiveEventBus.get("checkSourceDone", Int::class.javaObjectType).post(urls.size)
            CheckSourceState.checking = false
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Clearing the flag here lets a later "start" run instead of being refused.
        CheckSourceState.checking = false
        super.onDestroy()
    }

    companion object {
        const val NOTIFICATION_ID = 106
    }
}
