/*
 * Resolves the book to show from the intent's name, author and bookUrl extras, in order: the
 * stored book, then a search result by URL, then the first search result by name and author. The
 * first match goes to UpBookAction.
 */
package io.legado.app.ui.book.info.audio

import android.content.Intent
import io.legado.app.data.appDb
import io.legado.app.exception.NoStackTraceException

class InitDataCoroutine (
     val intent: Intent,
     val model: AudioBookInfoViewModel,
) {
    private val name get() = intent.getStringExtra("name") ?: ""
    private val author get() = intent.getStringExtra("author") ?: ""
    private val bookUrl get() = intent.getStringExtra("bookUrl") ?: ""
    suspend operator fun invoke() {
        appDb.bookDao.getBook(name, author)?.let {
            model.isFirstLoad = it.inBookshelf
            model.isLoading=true
            UpBookAction(model, it).invoke()
            return@invoke
        }
        if (bookUrl.isNotBlank()) {
            val searchBook = appDb.searchBookDao.getSearchBook(bookUrl)
            searchBook?.toBook()?.let {
                UpBookAction(model, it).invoke()
                return@invoke
            }
        }
        appDb.searchBookDao.getFirstByNameAuthor(name, author)?.toBook()?.let {
            UpBookAction(model, it).invoke()
            return@invoke
        }
        // Reached only when all three lookups miss; absent extras are read as empty strings, not
        // null.
        throw NoStackTraceException("未找到书籍")
    }
}
