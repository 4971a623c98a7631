/*
 * Loads explore kinds and pages of books for the currently selected book source and explore key,
 * and posts the results, plus any error text, as LiveData. The caller sets source and exploreKey
 * before calling loadKinds or loadBooks. The page field counts which page the next explore call
 * fetches.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.help.source.BookSourceHelper
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.errorMessage
import io.legado.app.utils.printOnDebug
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

class RankingViewModel(application: Application) : BaseViewModel(application) {

    var source: BookSource? = null

    var exploreKey: String? = null

    val kinds = MutableLiveData<List<ExploreKind>>()

    val books = MutableLiveData<List<SearchBook>>()

    val errorMessage = MutableLiveData<String>()

    var page = 1

    val pageNumber = MutableLiveData<Int>()

    suspend fun loadRankingSource(selectedExploreUrl: String) = RankingInitCoroutine(selectedExploreUrl, this).run()

    fun loadKinds() {
        execute {
            // If no source is set, nothing is posted.
            val bookSource = source ?: return@execute
            // Kinds with a null or empty URL are dropped, since they cannot be explored.
            kinds.postValue(BookSourceHelper.getExploreKinds(bookSource).filter { !it.url.isNullOrEmpty() })
        }
    }

    /**
     * This is a no-op unless both source and exploreKey are set, and it restarts paging from page
     * 1.
     */
    fun loadBooks() {
        val bookSource = source ?: return
        val key = exploreKey ?: return
        page = 1
        explore(bookSource, key)
    }

    fun explore(source: BookSource, key: String) {
        Coroutine.async(viewModelScope, Dispatchers.IO) {
            // A fetch that runs longer than 30 seconds is cancelled and handled by onError like
            // any other failure.
            withTimeout(30000L) { WebBook.exploreBookAwait(source, key, page) }
        }.onSuccess(Dispatchers.IO) {
                appDb.searchBookDao.insert(*it.toTypedArray())
                books.postValue(it)
                // The page only advances after a successful fetch, so the next explore call
                // requests the following page. A failed call leaves it unchanged.
                page++
            }.onError {
                it.printOnDebug()
                errorMessage.postValue(it.errorMessage())
            }
    }

}
