/*
 * Fetches book details: local books go straight to the view model's loadBookInfo, while remote
 * books are requested through WebBook from the view model's current book source and then passed on
 * the same way. On success the details are posted to bookLiveData and written to the database only
 * when isLoading is set. Failures and a missing source end with a toast and refreshingLiveData set
 * to true.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookDataUpdater
import io.legado.app.help.book.BookHelp
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import io.legado.app.utils.AppLog

class LoadBookInfoCoroutine (
    val book: Book, private val model: AudioBookInfoViewModel, private val scope: CoroutineScope, private val canReName: Boolean
    ) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (BookHelp.isLocal(book)) {
            model.loadBookInfo(book, scope)
        } else {
            model.bookSource?.let { bookSource ->
                val oldBook = book.copy()
                WebBook
                    .getBookInfo(coroutineScope, bookSource, book, canReName = canReName)
                    .onSuccess(IO) {
                        model.bookLiveData.postValue(it)
                        if (model.isLoading) {
                            appDb.bookDao.update(it)
                            if (oldBook.name != book.name) {
                                BookDataUpdater.replaceBook(oldBook, book)
                            }
                        }
                        // Runs whether or not the database was updated.
                        model.loadBookInfo(it, scope)
                    }
                    .onError {
                        AppLog.logInfo("获取书籍信息失败\n${it.localizedMessage}", it.stackTraceToString())
                        ToastHelper.showResToast( R.string.error_get_book_info,model.context)
                        model.refreshingLiveData.postValue(true)
                    }
            } ?: let {
                model.chaptersLiveData.postValue(emptyList())
                ToastHelper.showResToast( R.string.error_no_source,model.context)
                model.refreshingLiveData.postValue(true)
            }
        }
    }
}
