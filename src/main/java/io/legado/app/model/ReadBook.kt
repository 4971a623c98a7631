package io.legado.app.model

import android.net.Uri
import android.os.SystemClock
import androidx.core.content.edit
import appcontext.AppContextHolder
import com.google.gson.JsonParser
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.ReadRecord
import io.legado.app.help.book.BookHelp
import io.legado.app.help.book.getPageAnim
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.http.okHttpClient
import io.legado.app.model.localBook.LocalBook
import io.legado.app.utils.defaultSharedPreferences
import io.legado.app.utils.toastOnUi
import language.LanguageConfig
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The reading model: the open book, its chapters and the text of the current chapter. Chapters
 * and texts come from the database and the chapter cache, else from a local book's file or the
 * book API named by the book's address, and are stored for the next time. The text shown goes
 * through the enabled replace rules and the reader's 简繁转换 type.
 */
object ReadBook {

    var book: Book? = null
    var durChapterIndex = 0
    var chapterPos = 0
    var chapterList: List<BookChapter> = emptyList()
    var curChapter: BookChapter? = null
    var curContent: String? = null
    var callBack: CallBack? = null
    /** A synced reading position waiting for the reader's confirmation. */
    var pendingProgress: Book? = null
    private var loading: Coroutine<*>? = null
    /** When the reader last came on screen or counted its time ([SystemClock.elapsedRealtime]). */
    var readStartTime = 0L

    fun resetData(book: Book) {
        loading?.cancel()
        this.book = book
        durChapterIndex = book.durChapterIndex
        chapterPos = book.durChapterPos
        chapterList = emptyList()
        curChapter = null
        curContent = null
    }

    fun pageAnim(): Int = book?.getPageAnim() ?: ReadBookConfig.pageAnim

    /** Moves to the chapter and position that [progress] holds and loads that text. */
    fun setProgress(progress: Book) {
        durChapterIndex = progress.durChapterIndex
        chapterPos = progress.durChapterPos
        loadContent(false, null)
    }

    fun loadContent(resetPageOffset: Boolean, success: (() -> Unit)?) {
        val book = book ?: return
        loading?.cancel()
        loading = Coroutine.async {
            val list = chapterList.ifEmpty { loadChapterList(book) }
            if (book === ReadBook.book) chapterList = list
            val chapter = list.getOrNull(durChapterIndex) ?: list.first()
            val content = BookHelp.getContent(book, chapter)
                ?: fetchContent(book, chapter).also { BookHelp.saveContent(book, chapter, it) }
            chapter to processContent(content)
        }.onSuccess { (chapter, content) ->
            durChapterIndex = chapter.index
            if (resetPageOffset) chapterPos = 0
            curChapter = chapter
            curContent = content
            callBack?.upContent(resetPageOffset)
            success?.invoke()
        }.onError {
            callBack?.loadFail(it.localizedMessage ?: it.toString())
        }
    }

    /** The book's chapters from the database, else from its file or the book API; fetched ones are stored. */
    fun loadChapterList(book: Book): List<BookChapter> {
        return appDb.bookChapterDao.getChapterList(book.bookUrl).ifEmpty {
            (if (BookHelp.isLocal(book)) LocalBook.getChapterList(book) else fetchChapterList(book))
                .also { appDb.bookChapterDao.insert(*it.toTypedArray()) }
        }
    }

    /** The text as shown: each enabled replace rule in order, then 简繁转换 (1 simplified, 2 traditional). */
    private fun processContent(content: String): String {
        var text = content
        appDb.replaceRuleDao.all.filter { it.isEnabled && it.pattern.isNotEmpty() }.forEach {
            text = if (it.isRegex) text.replace(Regex(it.pattern), it.replacement) else text.replace(it.pattern, it.replacement)
        }
        return when (AppConfig.chineseConverterType) {
            1 -> LanguageConfig.toSimplified(text)
            2 -> LanguageConfig.toTraditional(text)
            else -> text
        }
    }

    /** Adds the time since [readStartTime] to the book's reading record and to today's reading time. */
    fun upReadTime() {
        val book = book ?: return
        val time = SystemClock.elapsedRealtime() - readStartTime
        readStartTime += time
        Coroutine.async {
            val record = appDb.readRecordDao.getReadTime(book.name) ?: 0L
            appDb.readRecordDao.insert(ReadRecord(book.name, record + time))
            val key = SimpleDateFormat("yyyy/MM/dd").format(Date()) + "todayReadTime"
            AppContextHolder.context.defaultSharedPreferences.run { edit { putLong(key, getLong(key, 0) + time) } }
        }
    }

    /** Stores the reading position in the book. */
    fun saveRead() {
        val book = book ?: return
        Coroutine.async {
            book.durChapterIndex = durChapterIndex
            book.durChapterPos = chapterPos
            book.durChapterTitle = curChapter?.title
            book.durChapterTime = System.currentTimeMillis()
            book.totalChapterNum = chapterList.size
            appDb.bookDao.update(book)
        }
    }

    private fun bookApi(book: Book, path: String, vararg query: Pair<String, String>): String {
        val builder = Uri.parse(book.bookUrl.substringBefore("/api/v1/") + path).buildUpon()
        builder.appendQueryParameter("id", Uri.parse(book.bookUrl).getQueryParameter("id"))
        query.forEach { builder.appendQueryParameter(it.first, it.second) }
        val request = Request.Builder().url(builder.build().toString()).build()
        okHttpClient.newCall(request).execute().use { response ->
            val body = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
            if (body.get("code")?.asInt != 0) error(body.get("msg")?.asString ?: "code ${response.code}")
            return body.get("data").toString()
        }
    }

    private fun fetchChapterList(book: Book): List<BookChapter> {
        val data = JsonParser.parseString(bookApi(book, "/api/v1/book/chapters")).asJsonArray
        return data.mapIndexed { index, item ->
            val chapter = item.asJsonObject
            BookChapter(
                url = chapter.get("id").asString,
                title = chapter.get("title").asString,
                bookUrl = book.bookUrl,
                index = index
            )
        }
    }

    private fun fetchContent(book: Book, chapter: BookChapter): String {
        val data = JsonParser.parseString(bookApi(book, "/api/v1/book/content", "chapter_id" to chapter.url))
        return data.asJsonObject.get("content").asString
    }

    fun showMessage(msg: String) {
        AppContextHolder.context.toastOnUi(msg)
    }

    interface CallBack {
        fun upContent(resetPageOffset: Boolean)
        fun loadFail(msg: String)
    }

    /** A dialog waiting to be shown over the reader; cleared when it closes. */
    var pendingDialog: android.app.Dialog? = null

    /** Reads the current chapter aloud from its start; with [play] false it is loaded paused. */
    fun readAloud(play: Boolean = true) {
        val context = AppContextHolder.context
        val intent = android.content.Intent(context, io.legado.app.service.TTSReadAloudService::class.java)
        context.startService(intent.setAction("play").putExtra("content", curContent))
        if (!play) context.startService(android.content.Intent(intent).setAction("pause"))
    }
}
