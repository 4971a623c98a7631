/*
 * Finds the book for a URL and keeps it in bookLiveData for the dialog, then marks it as on the
 * bookshelf and stores it. load tries the bookshelf table, then saved search results, then fetches
 * details from the source given by ApiServiceFactory. When all of these give null, nothing is
 * posted.
 */
package io.legado.app.ui.association

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.main.ApiServiceFactory

class AddToBookshelfViewModel(application: Application) : BaseViewModel(application) {

    val bookLiveData = MutableLiveData<Book>()

    fun load(bookUrl: String) {
        execute {
            (appDb.bookDao.getBook(bookUrl) ?: appDb.searchBookDao.getSearchBook(bookUrl)?.toBook()
                ?: ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")
                    ?.let { WebBook.getBookInfoAwait(it, Book(bookUrl = bookUrl)) })
                ?.let { bookLiveData.postValue(it) }
        }
    }

    /**
     * bookLiveData is null until load has posted a book. In that case nothing is inserted and
     * success gets null.
     */
    fun addToBookshelf(success: (Book?) -> Any?) {
        execute {
            bookLiveData.value?.let {
                it.inBookshelf = true
                appDb.bookDao.insert(it)
            }
            bookLiveData.value
        }.onSuccess {
            success(it)
        }
    }

}
