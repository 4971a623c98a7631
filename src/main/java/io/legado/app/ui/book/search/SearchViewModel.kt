/*
 * Drives a web search through WebBookSearch and turns its callbacks into three LiveData: the
 * result list, whether a search is running, and whether a finished search found nothing.
 * WebBookSearch reads the current scope from historyModel through getSearchScope. searchKey and
 * searchId tell a new search from a request for more of the same one. Keyword history is written
 * to the database through execute.
 */
package io.legado.app.ui.book.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.help.config.AppConfig
import io.legado.app.model.webBook.WebBookSearch
import io.legado.app.utils.toastOnUi

class SearchViewModel(application: Application) : BaseViewModel(application) {

    val historyModel = SearchScope(AppConfig.searchScope)
    var searchKey = ""
    private var searchId = 0L
    val searchBookLiveData = MutableLiveData<List<SearchBook>>()
    val isSearchLiveData = MutableLiveData<Boolean>()
    val searchFinishLiveData = MutableLiveData<Boolean>()

    private val webBookSearch = WebBookSearch(viewModelScope, object : WebBookSearch.Callback {
        override fun getSearchScope(): SearchScope = historyModel

        override fun onSearchStart() {
            isSearchLiveData.postValue(true)
        }

        override fun onSearchSuccess(searchBooks: ArrayList<SearchBook>) {
            searchBookLiveData.postValue(searchBooks)
        }

        override fun onSearchFinish(isEmpty: Boolean) {
            isSearchLiveData.postValue(false)
            searchFinishLiveData.postValue(isEmpty)
        }

        override fun onSearchCancel(exception: Exception?) {
            isSearchLiveData.postValue(false)
            // A cancel without an exception shows no toast.
            exception?.let { context.toastOnUi(it.localizedMessage) }
        }
    })

    /** A new key starts at page 1 and is saved to the history; the same key loads the next page. */
    fun search(key: String) {
        // A blank key or the current key skips this block: after search('cat'), a second
        // search('cat') keeps the id and asks again. The check uses the untrimmed key, so ' cat'
        // counts as new.
        if (key.isNotBlank() && key != searchKey) {
            webBookSearch.cancel()
            searchKey = key.trim()
            // The start time becomes the id that WebBookSearch receives along with the key.
            searchId = System.currentTimeMillis()
            execute { appDb.searchKeywordDao.insert(SearchKeyword(searchKey)) }
        }
        // If no key was ever set, as after a blank first call, nothing is searched.
        if (searchKey.isNotEmpty()) {
            webBookSearch.search(searchId, searchKey)
        }
    }

    fun stop() {
        webBookSearch.cancel()
        isSearchLiveData.postValue(false)
    }

    /** The clear-history dialog was confirmed. */
    fun onDialogConfirm() {
        execute { appDb.searchKeywordDao.deleteAll() }
    }

    fun deleteHistory(keyword: SearchKeyword) {
        execute { appDb.searchKeywordDao.delete(keyword) }
    }

    override fun onCleared() {
        super.onCleared()
        webBookSearch.cancel()
    }
}
