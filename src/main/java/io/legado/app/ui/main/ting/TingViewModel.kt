/*
 * Holds the LiveData streams that TingFragment observes (books, title, recommendation metadata and
 * categories), along with the API client and the book source used to stamp converted books.
 * convertTagBooks turns tag results into SearchBook rows. Each row gets a track-list URL built
 * from its album id, origin fields copied from the model's source, and display variables,
 * including a subtitle that shows plays, episodes and finished state.
 */
package io.legado.app.ui.main.ting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingTagBook
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.utils.formatPlayCount
import app.network.XimalayaApi
import app.network.XimalayaClient

class TingViewModel(application: Application) : BaseViewModel(application) {
    val searchBooks = MutableLiveData<List<SearchBook>>()
    val titleLiveData = MutableLiveData<String>()

    /**
     * lateinit: it must be assigned before the fragment's categories observer appends to its list,
     * or that access throws UninitializedPropertyAccessException.
     */
    lateinit var recoMetadata: XMLYManager.RecoMetadata


    /**
     * 创建API客户端实例
     */
    val ximalayaApi: XimalayaApi = XimalayaClient.createApi()

    val recoMetadataLiveData = MutableLiveData<XMLYManager.RecoMetadata>()

    val categoriesLiveData = MutableLiveData<List<CategoryCellItem>>()

    /**
     * Resolved once at construction; the !! throws a NullPointerException when no source is
     * returned for that URL, so the view model cannot be created without one.
     */
    val source: BookSource = ApiServiceFactory.getBookSource("https://www.ximalaya.com")!!
    val idMap= HashMap<Int, Int>()

    companion object {

        // Returns a new list in the same order as tagBooks; an empty input gives an empty list.
        @JvmStatic
        fun convertTagBooks(
            model: TingViewModel,
            tagBooks: List<TingTagBook>,
            metadataParam: XMLYManager.MetadataParam
        ): ArrayList<SearchBook> {
            val bookList = ArrayList<SearchBook>()
            tagBooks.forEach { tagBook ->
                val bookId = tagBook.albumId.toString()
                val url = XimalayaClient.getTrackListUrl(bookId)
                bookList.add(tagBook.toSearchBook().apply {
                    bookUrl = url

                    val source = model.source
                    originName = source.bookSourceName
                    originOrder = source.customOrder
                    origin = source.bookSourceUrl
                })
                // Counts above 10000 are expressed in units of ten thousand before formatting, so
                // 123456 becomes 12, while exactly 10000 stays 10000.
                val plays = if (tagBook.playsCounts.toLong() > 10000) tagBook.playsCounts.toLong() / 10000 else tagBook.playsCounts.toLong()
                val formattedPlays = plays.toString().formatPlayCount()
                // Reads isOver from the book just added, so this must stay after the add above.
                val subTitle = "${formattedPlays}播放 ・ ${tagBook.tracks} 集 ・ ${if (bookList.last().isOver == "1") "完结" else "连载"}"
                bookList.last().putVariable("subTitle", subTitle)
                bookList.last().putVariable("playCount", tagBook.playsCounts)
                bookList.last().putVariable("tracks", tagBook.tracks)
                bookList.last().putVariable("category", metadataParam.displayName)
                bookList.last().putVariable("albumId", tagBook.albumId.toString())
                // Set to "1" only when isFinished is "2", otherwise "0"; it is separate from the
                // isOver property that toSearchBook set and that the subtitle above reads.
                bookList.last().putVariable("isOver", if (tagBook.isFinished == "2") "1" else "0")
            }
            return bookList
        }
    }
}
