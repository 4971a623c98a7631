/*
 * Holds the source under debug and a LiveData carrying the log text. initData loads the source in
 * the background. startDebug then runs debug inside execute and feeds every line to a local add,
 * which appends the line and posts the whole log. A failure adds an error line after the steps
 * already logged.
 */
package io.legado.app.ui.book.source.debug

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.model.webBook.WebBook

/** Runs the source's search, then the first book's info and chapter list, logging each step. */
class BookSourceDebugModel(application: Application) : BaseViewModel(application) {

    var bookSource: BookSource? = null
    val logLiveData = MutableLiveData<String>()

    fun initData(sourceUrl: String?) {
        // A null url loads nothing, and bookSource stays as it was.
        sourceUrl ?: return
        execute {
            bookSource = appDb.bookSourceDao.getBookSource(sourceUrl)
        }
    }

    fun startDebug(key: String) {
        // With no source loaded yet, startDebug returns without logging anything.
        val source = bookSource ?: return
        // A new builder is made for each run, so each debug starts with an empty log.
        val log = StringBuilder()
        fun add(line: String) {
            log.append(line).append('\n')
            // postValue works from any thread, and add is called from inside execute.
            logLiveData.postValue(log.toString())
        }
        execute {
            // The debug always asks for page 1 of the search results.
            debug(source, key, 1, ::add)
        }.onError {
            add("错误: ${it.localizedMessage}")
        }
    }

    companion object {
        /** The debug's steps over the search's page [page]: each line goes to [log]. */
        fun debug(source: BookSource, key: String, page: Int, log: (String) -> Unit) {
            log("开始搜索: $key")
            val books = WebBook.searchBookAwait(source, key, page)
            log("搜索结果: ${books.size}")
            // If the search finds nothing, the steps end after the count line.
            val book = books.firstOrNull()?.toBook() ?: return
            log("书籍: ${book.name} ${book.author}")
            WebBook.getBookInfoAwait(source, book)
            log("详情: ${book.bookUrl}")
            val chapters = WebBook.getChapterListAwait(source, book)
            log("目录: ${chapters.size}")
        }
    }
}
