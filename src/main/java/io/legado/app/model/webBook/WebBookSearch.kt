package io.legado.app.model.webBook

import app.network.WtzwClient
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.ui.book.search.SearchScope
import io.legado.app.utils.getPrefBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Searches the book source by key, a page per call: a new search id starts at page 1, the same id
 * asks for the next page. Results of all pages so far go to the callback; with precision search on,
 * only the books whose name or author is the key.
 */
class WebBookSearch(private val scope: CoroutineScope, val callback: Callback) {

    private var task: Coroutine<*>? = null
    private var searchId = 0L
    private var page = 1
    private val searchBooks = ArrayList<SearchBook>()

    fun search(searchId: Long, key: String) {
        if (searchId != this.searchId) {
            task?.cancel()
            this.searchId = searchId
            page = 1
            searchBooks.clear()
        } else {
            page++
        }
        callback.onSearchStart()
        task = Coroutine.async(scope) {
            val source = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")
                ?: return@async emptyList<SearchBook>()
            val precision = AppContextHolder.context.getPrefBoolean("precisionSearch")
            WebBook.searchBookAwait(source, key, page).filter { !precision || it.name == key || it.author == key }
        }.onSuccess { books ->
            searchBooks.addAll(books)
            callback.onSearchSuccess(ArrayList(searchBooks))
            callback.onSearchFinish(searchBooks.isEmpty())
        }.onError {
            callback.onSearchCancel(it as? Exception)
        }
    }

    fun cancel() {
        task?.cancel()
        task = null
    }

    interface Callback {
        fun getSearchScope(): SearchScope
        fun onSearchStart()
        fun onSearchSuccess(searchBooks: ArrayList<SearchBook>)
        fun onSearchFinish(isEmpty: Boolean)
        fun onSearchCancel(exception: Exception? = null)
    }
}
