/*
 * Loads a novel for NewBookInfoActivity. initData finds a stored book by URL or by name and
 * author, or builds one from the intent. For a non-local book, loadBookInfo then fetches the
 * detail and the last chapter title over HTTP, and then calls loadAuthorBooks. The Book in
 * bookData is changed in place and posted again, and it is written back to the database by
 * loadBookInfo only when inBookshelf is set. loading is true only while loadBookInfo runs.
 * saveBookThen stores the book before reading, and addToBookshelf and removeBook change its shelf
 * state.
 */
package io.legado.app.ui.book.info

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import com.google.gson.JsonObject
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.book.BookHelp
import io.legado.app.help.http.okHttpClient
import io.legado.app.model.ReadBook
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.toastOnUi
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class NewBookInfoViewModel(application: Application) : BaseViewModel(application) {

    val bookData = MutableLiveData<Book>()
    val authorBooksData = MutableLiveData<List<SearchBook>>()
    /**
     * Set from the stored book in initData and by the shelf methods; loadBookInfo checks it to
     * decide whether to update the stored row.
     */
    var inBookshelf = false
    val loading = MutableLiveData(false)
    /**
     * Set when loadChapterList succeeds and never reset in this class.
     */
    var isChapterListLoaded = false

    fun initData(intent: Intent) {
        val name = intent.getStringExtra("name") ?: ""
        val author = intent.getStringExtra("author") ?: ""
        val bookUrl = intent.getStringExtra("bookUrl") ?: ""
        execute {
            val book = (if (bookUrl.isNotEmpty()) appDb.bookDao.getBook(bookUrl) else null)
                ?: appDb.bookDao.getBook(name, author)
            if (book != null) {
                inBookshelf = book.inBookshelf
                book
            } else {
                // A book not found in the database leaves inBookshelf false.
                Book(bookUrl = bookUrl, name = name, author = author)
            }
        }.onSuccess {
            bookData.value = it
            // A local book's detail is the stored book: its bookUrl is its file.
            if (it.bookUrl.isNotEmpty() && !BookHelp.isLocal(it)) loadBookInfo(it)
        }
    }

    /** Fills the book from the book API's detail, which bookUrl addresses. */
    fun loadBookInfo(book: Book) {
        execute {
            // bookUrl must be the detail endpoint's URL; an unparseable URL makes Request.Builder
            // throw inside execute, and the error is shown as a toast.
            val request = Request.Builder().url(book.bookUrl).build()
            // Only the body is read and the HTTP status is not checked, so an error page fails
            // later, either when parsed or because it has no data object.
            val body = okHttpClient.newCall(request).execute().use { it.body!!.string() }
            val json = GsonUtils.gson.fromJson(body, JsonObject::class.java)
            // A reply without a data object fails with the reply's msg as the toast text.
            val data = json.getAsJsonObject("data") ?: throw IllegalStateException(json.get("msg")?.asString)
            // title and author are required, and a missing one throws. Any field already assigned
            // before that point stays changed on the same Book object that bookData holds.
            book.name = data.get("title").asString
            book.author = data.get("author").asString
            book.intro = data.get("intro")?.asString
            book.coverUrl = data.get("image_link")?.asString
            book.wordCount = data.get("words_num")?.asString
            book.isOver = data.get("is_over")?.asString
            // Tags are joined with commas; for example, ["a","b"] becomes "a,b".
            book.kind = data.getAsJsonArray("tags")?.joinToString(",") { it.asString }
            // A missing chapter_count becomes 0.
            book.totalChapterNum = data.get("chapter_count")?.asInt ?: 0
            // The chapter list URL is built from the detail URL; for example, .../book/detail?id=7
            // becomes .../book/chapters?id=7. A URL without "/book/detail" is requested unchanged.
            val toc = Request.Builder().url(book.bookUrl.replace("/book/detail", "/book/chapters")).build()
            val chapters = okHttpClient.newCall(toc).execute().use { it.body!!.string() }
            // Only the last chapter's title is kept; a missing or empty data array leaves
            // latestChapterTitle null.
            book.latestChapterTitle = GsonUtils.gson.fromJson(chapters, JsonObject::class.java)
                .getAsJsonArray("data")?.lastOrNull()?.asJsonObject?.get("title")?.asString
            // A book off the shelf is changed only in memory here.
            if (inBookshelf) appDb.bookDao.update(book)
            book
        }.onStart {
            loading.value = true
        }.onSuccess {
            bookData.value = it
            // Author books load only after a successful detail load, using the detail's author and
            // name.
            loadAuthorBooks(it)
        }.onError {
            context.toastOnUi(it.localizedMessage)
        }.onFinally {
            // Cleared on success and on error alike.
            loading.value = false
        }
    }

    /** The author's other books from the app's service. */
    fun loadAuthorBooks(book: Book) {
        execute {
            val params = mapOf("author" to book.author, "pageNum" to 1, "pageSize" to 100)
            val body = GsonUtils.gson.toJson(params).toRequestBody()
            ApiService.Factory.create2().listAuthorBooks(body).data?.list
                ?.filter { it.name != book.name } ?: emptyList()
        }.onSuccess {
            authorBooksData.value = it
        }
    }

    /** Loads and stores the book's chapters through the reading model, then runs [success]. */
    fun loadChapterList(book: Book, success: () -> Unit) {
        execute {
            ReadBook.loadChapterList(book)
        }.onSuccess {
            isChapterListLoaded = true
            success()
        }.onError {
            context.toastOnUi(it.localizedMessage)
        }
    }

    fun getBook(toastNull: Boolean = true): Book? {
        val book = bookData.value
        if (toastNull && book == null) {
            context.toastOnUi("book is null")
        }
        return book
    }

    /** Stores the book with the chapter chosen in its table of contents, then runs [thenRun]. */
    fun saveBookThen(book: Book, thenRun: () -> Unit) {
        execute {
            // Called whether or not the book is shelved, so the row keeps whatever inBookshelf the
            // object has at this point.
            appDb.bookDao.insert(book)
        }.onSuccess {
            thenRun()
        }
    }

    /**
     * Puts the book on the shelf, on the caller's thread (the caller runs it in [execute]). A book
     * already stored (read from this detail) keeps its stored reading position.
     */
    fun addToBookshelf() {
        // The stored row wins over the in-memory book, so fetched detail fields that were never
        // saved are not used when a stored copy exists. With no loaded book, nothing happens.
        val book = getBook()?.let { appDb.bookDao.getBook(it.bookUrl) ?: it } ?: return
        book.inBookshelf = true
        book.durChapterTime = System.currentTimeMillis()
        appDb.bookDao.insert(book)
        // Uses postValue because the caller runs this off the main thread; the shown book becomes
        // the stored copy.
        bookData.postValue(book)
        inBookshelf = true
    }

    fun removeBook(success: () -> Unit) {
        // With nothing loaded, getBook shows a toast and the method returns before any write,
        // without calling success.
        val book = getBook() ?: return
        execute {
            book.inBookshelf = false
            // The shown Book object is changed too, but bookData is not posted again, so observers
            // see the cleared flag only when they next read the book.
            appDb.bookDao.update(book)
        }.onSuccess {
            inBookshelf = false
            success()
        }
    }
}
