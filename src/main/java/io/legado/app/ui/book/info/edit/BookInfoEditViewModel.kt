/*
 * Holds the book being edited: loading reads it from the database in the background and posts it,
 * and saving writes it and calls back once the write succeeded.
 */
package io.legado.app.ui.book.info.edit

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

class BookInfoEditViewModel(application: Application) : BaseViewModel(application) {

    val bookData = MutableLiveData<Book>()

    fun loadBook(bookUrl: String) {
        execute {
            // An unknown url posts nothing, so bookData stays unset.
            appDb.bookDao.getBook(bookUrl)?.let { bookData.postValue(it) }
        }
    }

    fun saveBook(book: Book, success: () -> Unit) {
        execute {
            book.save()
        }.onSuccess {
            success()
        }
    }
}
