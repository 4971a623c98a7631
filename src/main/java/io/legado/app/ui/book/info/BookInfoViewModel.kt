/*
 * Loads the book shown by BookInfoActivity and the author's other books. initData looks for a
 * stored book by URL, then by name and author, then for a search result by URL. If all three fail,
 * it builds a bare Book from the intent extras, so bookData gets a value unless a lookup throws.
 * saveBook is the only database write here, and it always puts the book on the shelf.
 */
package io.legado.app.ui.book.info

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.toastOnUi
import okhttp3.RequestBody.Companion.toRequestBody

class BookInfoViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    val bookData = MutableLiveData<Book>()
    val authorBooksData = MutableLiveData<List<SearchBook>>()
    /**
     * Mirrors whether the loaded book is on the shelf; in this file only initData and saveBook
     * change it.
     */
    var inBookshelf = false

    fun initData(intent: Intent) {
        val name = intent.getStringExtra("name") ?: ""
        val author = intent.getStringExtra("author") ?: ""
        val bookUrl = intent.getStringExtra("bookUrl") ?: ""
        execute {
            // An empty bookUrl skips both URL lookups; for example, a launch with only a name and
            // author goes straight to the name-and-author query.
            val book = (if (bookUrl.isNotEmpty()) appDb.bookDao.getBook(bookUrl) else null)
                ?: appDb.bookDao.getBook(name, author)
            if (book != null) {
                inBookshelf = book.inBookshelf
                book
            } else {
                (if (bookUrl.isNotEmpty()) appDb.searchBookDao.getSearchBook(bookUrl) else null)
                    ?.toBook() ?: Book(bookUrl = bookUrl, name = name, author = author)
            }
        }.onSuccess {
            bookData.value = it
            // Author books are requested only after the book is known, and only for a non-empty
            // author.
            if (it.author.isNotEmpty()) loadAuthorBooks(it.author)
        }
    }

    /** The author's books from the app's service. */
    fun loadAuthorBooks(author: String) {
        execute {
            // Only the first page of up to 100 books is fetched. A reply with no data or no list
            // gives an empty list.
            val params = mapOf("author" to author, "pageNum" to 1, "pageSize" to 100)
            val body = GsonUtils.gson.toJson(params).toRequestBody()
            ApiService.Factory.create2().listAuthorBooks(body).data?.list ?: emptyList()
        }.onSuccess {
            authorBooksData.value = it
        }
    }

    fun getBook(toastNull: Boolean = true): Book? {
        val book = bookData.value
        if (toastNull && book == null) {
            context.toastOnUi("book is null")
        }
        return book
    }

    /** Puts the book on the shelf, then calls success. */
    fun saveBook(book: Book, success: (() -> Unit)? = null) {
        execute {
            book.inBookshelf = true
            // durChapterTime is set to the current time on every save.
            book.durChapterTime = System.currentTimeMillis()
            appDb.bookDao.insert(book)
        }.onSuccess {
            inBookshelf = true
            success?.invoke()
        }
    }
}
