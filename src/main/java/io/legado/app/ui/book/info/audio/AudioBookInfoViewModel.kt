/*
 * Holds the state for an audio book's detail screen. LiveData fields carry the book, chapters,
 * search results and loading flags to observers, and the methods run database work through
 * BaseViewModel's execute. Reading the intent and loading chapters are handed to
 * InitDataCoroutine, InitDataErrorHandler and LoadChapterCoroutine, which each receive this view
 * model and so work on its fields. The saving methods write the book or search result first, and
 * their callbacks run only after that write succeeds.
 */
package io.legado.app.ui.book.info.audio

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.book.BookHelp
import io.legado.app.model.ReadBook
import io.legado.app.utils.ToastHelper
import kotlinx.coroutines.CoroutineScope
import app.network.XimalayaClient

class AudioBookInfoViewModel(application: Application) : BaseViewModel(application) {
    var isFirstLoad = false
    var isLoading = false
    /** Set once an edit screen returned the book changed. */
    var edited = false

    val tag = "NewBookInfoViewModel"
    val bookLiveData = MutableLiveData<Book>()
    val searchBooksLiveData = MutableLiveData<List<SearchBook>>()
    val chaptersLiveData = MutableLiveData<List<BookChapter>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val savingLiveData = MutableLiveData<Boolean>()
    val changeSourceBooksLiveData = MutableLiveData<List<SearchBook>>()
    var bookSource: BookSource? = null

    val refreshingLiveData = MutableLiveData<Boolean>()

    val repository =
        XimalayaClient.createApi()



    /**
     * Parsing the intent runs in a coroutine, and any error it throws goes to
     * InitDataErrorHandler.
     */
    fun initData(intent: Intent) {
        execute { InitDataCoroutine(intent, this@AudioBookInfoViewModel).invoke() }
            .onError { InitDataErrorHandler(this@AudioBookInfoViewModel).invoke(it) }
    }

    fun delBook(deleteOriginal: Boolean = false, success: (() -> Unit)? = null) {
        val book = getBook() ?: return
        // The book is not removed: only inBookshelf is cleared and the row updated, so the record
        // stays in the database, and isFirstLoad is reset only after the update succeeds.
        execute {
            book.inBookshelf = false
            appDb.bookDao.update(book)
        }.onSuccess {
            isFirstLoad = false
            success?.invoke()
        }
    }

    /**
     * With toastOnNull left at its default of true, a null book also shows a short toast, so pass
     * false where null is an expected case.
     */
    fun getBook(toastOnNull: Boolean = true): Book? {
        val book = bookLiveData.value
        if (toastOnNull && book == null) {
            ToastHelper.showShortToast(context, "book is null")
        }
        return book
    }

    fun loadBookInfo(book: Book, scope: CoroutineScope) {
        // This runs in the caller's scope, so cancelling that scope stops chapter loading. On
        // failure an empty list is posted, so observers never keep waiting for chapters.
        execute(scope) {
            LoadChapterCoroutine(book, this@AudioBookInfoViewModel).invoke(this)
        }.onError {
            chaptersLiveData.postValue(emptyList())
        }
    }


    fun saveBookThen(book: Book?, thenRun: (() -> Unit)?) {
        book ?: return
        execute {
            // An order of 0 means the book has no position yet. minOrder - 1 places it ahead of
            // every other book: for example, a minOrder of -3 gives -4.
            if (book.order == 0) {
                book.order = appDb.bookDao.minOrder - 1
            }
            book.save()
            // Keeps the reader's current book object in step with the saved copy when both
            // identify the same book.
            ReadBook.book?.let {
                if (BookHelp.isSameBook(it, book)) {
                    ReadBook.book = book
                }
            }
        }.onSuccess {
            thenRun?.invoke()
        }
    }

    /** Saves the stored book that the intent's name and author name. */
    fun upBook(intent: Intent) {
        UpBookFromIntent(intent, this).invoke()
    }

    fun saveBook(book: Book) {
        execute { book.save() }
    }
    fun saveSearchBook(book: SearchBook, success: (() -> Any?)?) {
        execute {
            appDb.searchBookDao.insert(book)
        }.onSuccess {
            success?.invoke()
        }
    }
}
