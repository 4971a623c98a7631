/*
 * Loads one category's albums page by page and turns them into SearchBook rows for a list screen.
 * The first explore call also fetches the category's filter metadata once and posts it to
 * metadataLiveData. Every call then advances page and requests 20 albums for the given sort type
 * and filter query. Each album is tagged with bookSource's origin fields and display variables,
 * stored in searchBookDao and posted to searchBooks. A failure rolls page back and posts an empty
 * list.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingResultModel
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.formatPlayCount
import app.network.XimalayaClient
import transform.EmptyResponseTransformer

class TingTagResultViewModel(application: Application) : BaseViewModel(application) {
    val api = XimalayaClient.createApi()
    var categoryId = "559"
    val searchBooks = MutableLiveData<List<SearchBook>>()
    private var categoryName: String? = null
    private var metadatas: List<CategoryMetadata>? = null
    /**
     * Holds the last page requested. 0 means nothing has loaded yet, so the first request asks for
     * page 1.
     */
    var page = 0
    /**
     * Guards the one-time metadata fetch. It is set even when that fetch failed, so later calls
     * never fetch the metadata again.
     */
    private var metadataLoaded = false
    val metadataLiveData = MutableLiveData<List<CategoryMetadata>?>()
    val tingResult = MutableLiveData<TingResultModel>()
    /** The results the list shows. */
    var resultList: List<*> = emptyList<Any>()
    /**
     * Must be assigned before explore runs, because every converted album copies its name, order
     * and URL.
     */
    lateinit var bookSource: BookSource
    fun explore(sortType: String, metadataQuery: String) {
        execute {
            if (!metadataLoaded) {
                metadatas = try {
                    // Any exception from the metadata request leaves metadatas null instead of
                    // failing the page load.
                    XimalayaClient.createApi()
                        .getCategoryMetadataAlt(categoryId)
                        .compose(EmptyResponseTransformer)
                        .blockingFirst().metadatas
                } catch (e: Exception) {
                    null
                }
                CategoryMetadata.defaultData(metadatas)

                CategoryMetadata.initOriginChoseState(metadatas, metadataQuery)
                metadataLiveData.postValue(metadatas)
                metadataLoaded = true
            }
            // Incremented before the request and decremented in the error handler, so a failed
            // load asks for the same page number on the next call.
            page++
            "explore -- sortType："
                .plus(sortType)
                .plus("， metadatas：")
                .plus(metadataQuery)
                .plus(", categoryId:")
                .plus(categoryId)
                .plus(", page:")
                .plus(page)
            val t =
                api.getAlbumsByMetadataPaged(sortType, metadataQuery, categoryId, page, 20)
            "类目列表结果：".plus(t)
            // If albums or its list is null, conversion is skipped and searchBooks is not updated.
            t.albums?.list?.let { albums ->
                val books = arrayListOf<SearchBook>()
                albums.forEach {
                    val temp = it.albumId.toString()
                    // The album id is turned into a track-list URL, which becomes the SearchBook's
                    // bookUrl.
                    val bookUrl = XimalayaClient.getTrackListUrl(temp)
                    val searchBook = it.toSearchBook().apply {
                        this.bookUrl = bookUrl
                    }
                    books.add(searchBook)
                    searchBook.apply {
                        originName = bookSource.bookSourceName
                        originOrder = bookSource.customOrder
                        origin = bookSource.bookSourceUrl
                    }
                    // Counts above ten thousand are shown in units of ten thousand
                    var count = it.playsCounts.toLong()
                    // Uses integer division: 123456 plays become 12, while 10000 or fewer stay
                    // unchanged.
                    if (count > 10000) {
                        count /= 10000
                    }
                    // Joins the formatted count, the track count and one of two status labels,
                    // chosen by whether isOver is "1".
                    searchBook.putVariable(
                        tag = "subTitle",
                        variable =
                            "${count.toString().formatPlayCount()}播放 ・ ${it.tracks} 集"
                                .plus(" ・ ${if (searchBook.isOver == "1") "完结" else "连载"}")
                    )
                    searchBook.putVariable("tracks", it.tracks)
                    searchBook.putVariable("playCount", count.toString())
                    searchBook.putVariable("albumId", "${it.albumId}")
                    // An isFinished value of "2" is stored as isOver "1", and any other value
                    // gives "0".
                    searchBook.putVariable("isOver", if (it.isFinished == "2") "1" else "0")
                }
                // Rows are inserted into the database before the list is posted to observers.
                appDb.searchBookDao.insert(*books.toTypedArray())
                searchBooks.postValue(books)
            }
        }.onError { e ->
            page--
            searchBooks.postValue(emptyList())
            // Reports the error message to the network-error tracker together with a fixed
            // endpoint string.
            UmengHelper.NetErrorTracker.trackNetError(
                "https://mobile.ximalaya.com/discovery-category/channel/albums/ts-1733797797076?device=android&pageSize=20&version=9.1.3",
                e.message,
            )
        }
    }
}
