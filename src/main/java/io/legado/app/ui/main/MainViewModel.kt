/*
 * Refreshes the stored chapter lists of the given books on the IO dispatcher inside the view
 * model's scope, so the work ends with the view model; the returned Job lets a caller wait for it
 * or cancel it.
 */
package io.legado.app.ui.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.model.webBook.WebBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : BaseViewModel(application) {

    /** Reloads the chapter list of each book that has a source; a book whose load fails is skipped. */
    fun upToc(books: List<Book>): Job = viewModelScope.launch(Dispatchers.IO) {
        books.forEach { book ->
            val source = appDb.bookSourceDao.getBookSource(book.origin) ?: return@forEach
            kotlin.runCatching {
                val chapters = WebBook.getChapterListAwait(source, book)
                // Old chapters are deleted only after the new list has arrived, so a failed
                // download keeps the previous chapters.
                appDb.bookChapterDao.delByBook(book.bookUrl)
                appDb.bookChapterDao.insert(*chapters.toTypedArray())
                // The chapter count is set from the list just stored.
                book.totalChapterNum = chapters.size
                book.save()
            }
        }
    }
}
