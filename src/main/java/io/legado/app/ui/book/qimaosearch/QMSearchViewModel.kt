/*
 * Backs the search screen. One coroutine mirrors the bookshelf into a set of name-author keys, and
 * a WebBookSearch instance pushes its progress into LiveData fields that the UI observes. search()
 * decides whether to restart the web search, and the search is cancelled again when the ViewModel
 * is cleared.
 */
package io.legado.app.ui.book.qimaosearch

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.config.AppConfig
import io.legado.app.model.webBook.WebBookSearch
import io.legado.app.ui.book.search.SearchScope
import io.legado.app.utils.AppLog
import io.legado.app.utils.ConflateLiveData
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.flow.mapLatest
import java.util.Collections
import java.util.HashSet

class QMSearchViewModel(application: Application) : BaseViewModel(application) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * This timestamp is set on each restart and passed to WebBookSearch.search along with the key.
     */
    private var lastSearchTime = 0L
    /**
     * Synchronized because the collecting coroutine rewrites it while other threads may be reading
     * it.
     */
    val bookshelfKeys = Collections.synchronizedSet(HashSet<String>())
    val bookshelfState = MutableLiveData<String>()

    init {
        // Keeps "name-author" keys of all bookshelf books up to date
        execute {
            appDb.bookDao.flowAll()
                .mapLatest { books ->
                    books.map { "${it.name}-${it.author}" }
                }
                .collect {
                    // The set is cleared and then refilled, so books removed from the shelf drop
                    // out. Observers get a fixed marker string, not the data.
                    bookshelfKeys.clear()
                    bookshelfKeys.addAll(it)
                    bookshelfState.postValue("isInBookshelf")
                }
        }.onError {
            AppLog.logInfo("加载书架数据失败", it.stackTraceToString())
        }
    }

    /**
     * Search results are delivered here in batches through postValue from the callback.
     */
    val searchResults = ConflateLiveData<List<SearchBook>>()

    /**
     * Built from AppConfig once, when the ViewModel is created.
     */
    val searchScope = SearchScope(AppConfig.searchScope)

    var currentKey = ""
    val searchFinished = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val webBookSearch: WebBookSearch

    init {
        // Every callback uses postValue, so the callbacks may run off the main thread.
        webBookSearch = WebBookSearch(viewModelScope, object : WebBookSearch.Callback {
            override fun getSearchScope(): SearchScope {
                return this@QMSearchViewModel.searchScope
            }

            override fun onSearchStart() {
                loading.postValue(true)
            }

            override fun onSearchSuccess(searchBooks: ArrayList<SearchBook>) {
                searchResults.postValue(searchBooks)
            }

            override fun onSearchFinish(isEmpty: Boolean) {
                loading.postValue(false)
                // searchFinished carries whether the search ended empty, not whether it succeeded.
                searchFinished.postValue(isEmpty)
            }

            override fun onSearchCancel(exception: Exception?) {
                loading.postValue(false)
                exception?.let {
                    context.toastOnUi(it.localizedMessage)
                }
            }
        })
    }

    fun search(key: String) {
        val searchKey = key.trim()
        // A new non-empty key, or the same key again, restarts the search
        if (currentKey == searchKey || searchKey.isNotEmpty()) {
            webBookSearch.cancel()
            // The cancel callback is called by hand with null so that loading is reset without
            // showing a toast.
            webBookSearch.callback.onSearchCancel(null)
            lastSearchTime = System.currentTimeMillis()
            currentKey = searchKey
        }
        if (currentKey.isNotEmpty()) {
            webBookSearch.search(lastSearchTime, currentKey)
        }
    }

    fun clearHistory() {
        execute { ClearHistoryCoroutine()() }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any running web search when the screen's ViewModel goes away.
        webBookSearch.cancel()
    }
}
