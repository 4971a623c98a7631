/*
 * Holds one bookstore channel's state and builds its signed API requests with WtzwClient. Each
 * request keeps its parameters in insertion order and signs them with an md5 over the signed query
 * plus a salt. It then calls the service with the shared headers. Ranking results come back paired
 * with their title. Tag-book pages are fetched in sequence on the IO scheduler and handed to
 * SearchBookObserver, which receives the model itself.
 */
package io.legado.app.ui.main.bookstore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.ApiResult
import app.network.WtzwClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.RankingModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.TagBook
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.utils.DigestHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random

/**
 * 主页> 书城Tab> 频道页 VM: categories, rankings and tag books of one channel.
 */
class BookstoreViewModel(application: Application) : BaseViewModel(application) {
    var bookChannel = ""
    var position = 0
    var showToday = false
    var initialized = false
    /** True until the channel list has its header row; WebDavCallbackDispatcher 11 adds it once with the first page. */
    var needHeader = true
    var loadCount = 0
    val service = WtzwClient.createApi()
    val bookSource: BookSource? = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")
    var tagList: List<Tag>? = null
    /**
     * Next page per category_id; a tag with no entry is requested at page 1.
     */
    val tagPages = HashMap<String, Int>()
    val loadedBookUrls = HashMap<String, String>()
    val rankingBooks = HashMap<String, List<TagBook>>()
    val errorMsg = MutableLiveData<String>()
    val parsingState = MutableLiveData<List<SearchBook>>()
    val todayRecommend = MutableLiveData<TodayDelegate.TodayResult>()
    val rankingBooksData = MutableLiveData<HashMap<String, List<TagBook>>>()

    /**
     * One ranking of the channel, paired with the title it is shown under.
     */
    fun fetchRanking(
        tabType: String,
        rankType: String,
        title: String?
    ): Observable<Pair<String?, ApiResult<RankingModel>>> {
        val params = linkedMapOf(
            "rank_type" to rankType,
            "tab_type" to tabType,
            "read_preference" to "1",
        )
        // The sign is computed from the other three parameters before it is added, so it never
        // signs itself.
        params["sign"] = DigestHelper.md5(WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SALT")
        return service.getRanking(WtzwClient.headers, params).map { Pair(title, it) }
    }

    companion object {

        /**
         * Loads the next page of up to three random tags; SearchBookObserver collects them.
         */
        @JvmStatic
        fun loadTagBooks(model: BookstoreViewModel) {
            // Takes up to three tags, fewer when tagList is shorter; a null list gives none, and
            // concat of no requests completes at once.
            val tags = model.tagList.orEmpty().shuffled(Random).take(3)
            val requests = tags.map { tag ->
                val params = linkedMapOf(
                    "tab_type" to model.bookChannel,
                    "category_id" to tag.category_id,
                    "page" to (model.tagPages[tag.category_id] ?: 1).toString(),
                )
                params["sign"] = DigestHelper.md5(WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SALT")
                model.service.getTagBooks(WtzwClient.headers, params).map { Pair(tag.category_id, it) }
            }
            // concat subscribes to each request only after the previous one completes, so pages
            // arrive in the shuffled tag order.
            Observable.concat(requests)
                .subscribeOn(Schedulers.io())
                .subscribe(SearchBookObserver(model))
        }
    }
}
