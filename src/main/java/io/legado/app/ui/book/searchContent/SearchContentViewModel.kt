/*
 * Loads a book by its url, then scans the saved text of each of its chapters for a key. initBook
 * must finish and set book before searchChapters can find anything. During a search, the file name
 * of each chapter that has saved text is recorded in cacheChapterNames.
 */
package io.legado.app.ui.book.searchContent

import android.app.Application
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import java.util.Collections

class SearchContentViewModel(application: Application) : BaseViewModel(application) {

    var book: Book? = null
    /**
     * The synchronized wrapper stops adds from different threads from corrupting the HashSet.
     */
    val cacheChapterNames: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun initBook(bookUrl: String, success: () -> Unit) {
        // The lookup runs inside execute, and success is called only after book has been set.
        execute {
            book = appDb.bookDao.getBook(bookUrl)
        }.onSuccess { success() }
    }

    /** Chapters whose saved text holds the key, each with a line around the first match. */
    fun searchChapters(key: String): List<SearchResult> {
        // Until initBook's load has finished, book is null and the search returns an empty list.
        val book = book ?: return emptyList()
        return appDb.bookChapterDao.getChapterList(book.bookUrl).mapNotNull { chapter ->
            val content = BookHelp.getContent(book, chapter) ?: return@mapNotNull null
            // This is recorded before the match test, so a chapter with saved text is listed even
            // when the key is not in it.
            cacheChapterNames.add(chapter.getFileName())
            val at = content.indexOf(key)
            // Only the first match in each chapter is used. indexOf is case-sensitive, and an
            // empty key matches at 0.
            if (at < 0) return@mapNotNull null
            // The excerpt takes up to 20 characters on each side of the match, clamped to the
            // text. For a 100-character text and a 2-character key, a match at 5 gives 0 until 27,
            // and a match at 90 gives 70 until 100.
            val text = content.substring((at - 20).coerceAtLeast(0), (at + key.length + 20).coerceAtMost(content.length))
            SearchResult(chapter.index, chapter.title, text, key)
        }
    }
}
