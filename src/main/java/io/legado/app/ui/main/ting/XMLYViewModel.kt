/*
 * Holds the listening-channel state as LiveData and loads a channel in the background by running
 * initXmlyData inside execute. convert maps tag books to SearchBook entries bound to the Ximalaya
 * book source. It stores each book's track-list URL and display variables such as a subtitle, play
 * count, episode count, category, album id and finished flag.
 */
package io.legado.app.ui.main.ting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.XimalayaClient
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TingTagBook
import io.legado.app.data.entities.XMLYTag
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.utils.formatPlayCount

class XMLYViewModel(application: Application) : BaseViewModel(application) {

    lateinit var xmlyTagList: XMLYManager.RecoChannelTagList
    lateinit var channelName: String

    val searchBooks = MutableLiveData<List<SearchBook>>()
    val errorLiveData = MutableLiveData<String>()
    val repository = XimalayaClient.createApi()
    val tagList = MutableLiveData<XMLYManager.RecoChannelTagList>()
    val channelList = MutableLiveData<List<CategoryCellItem>>()
    /**
     * The result is asserted non-null, so creating this view model throws if no book source is
     * registered for that URL.
     */
    val bookSource: BookSource = ApiServiceFactory.getBookSource("https://www.ximalaya.com")!!
    val pageCounts = hashMapOf<Int, Int>()

    fun loadData(channel: String) {
        execute {
            initXmlyData(channel)
        }
    }

    fun convert(books: List<TingTagBook>, tag: XMLYTag): ArrayList<SearchBook> {
        val list = ArrayList<SearchBook>()
        books.forEach { book ->
            val trackListUrl = XimalayaClient.getTrackListUrl(book.albumId.toString())
            val searchBook = book.toSearchBook()
            searchBook.bookUrl = trackListUrl
            list.add(searchBook)
            searchBook.originName = bookSource.bookSourceName
            searchBook.originOrder = bookSource.customOrder
            searchBook.origin = bookSource.bookSourceUrl
            val rawCount = book.playsCounts.toLong()
            // Counts above 10000 are reduced to units of ten thousand by integer division: 25000
            // becomes 2 and 9999 stays 9999, while exactly 10000 stays 10000. The string is then
            // passed to formatPlayCount.
            val formattedPlayCount = if (rawCount > 10000L) rawCount / 10000 else rawCount
            searchBook.putVariable(
                "subTitle",
                "${formattedPlayCount.toString().formatPlayCount()}播放 ・ ${book.tracks} 集 ${if (searchBook.isOver == "1") "・ 完结" else "・ 连载"}"
            )
            // The raw, unscaled play count is stored separately from the subtitle text.
            searchBook.putVariable("playCount", book.playsCounts)
            searchBook.putVariable("tracks", book.tracks)
            searchBook.putVariable("category", tag.title)
            searchBook.putVariable("albumId", book.albumId.toString())
            // isFinished "2" maps to "1", and any other value maps to "0". The subtitle above uses
            // isOver of the converted book, not this variable.
            searchBook.putVariable("isOver", if (book.isFinished == "2") "1" else "0")
        }
        return list
    }
}
