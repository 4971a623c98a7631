/*
 * Holds the LiveData fields for one ranking list and starts its load. loadRanking runs
 * RankingItemFetchCoroutine through BaseViewModel's execute with the four request values and this
 * view model, which gives it the repository, bookSource and those fields.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.RankingItem
import io.legado.app.data.entities.RankingModel
import io.legado.app.data.entities.SearchBook

class RankingItemViewModel(application: Application) : BaseViewModel(application) {
    val repository = WtzwClient.createApi()
    var bookSource: BookSource? = null
    val rankingItems = MutableLiveData<List<RankingItem>>()
    val searchBooks = MutableLiveData<List<SearchBook>>()
    val rankingModel = MutableLiveData<RankingModel>()

    fun loadRanking(listType: String, categoryId: String, tabType: String, categoryType: String) {
        execute {
            RankingItemFetchCoroutine(listType, categoryId, tabType, categoryType, this@RankingItemViewModel).run()
        }
    }
}
