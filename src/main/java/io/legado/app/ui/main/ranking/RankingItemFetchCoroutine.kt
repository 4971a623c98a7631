package io.legado.app.ui.main.ranking

import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.utils.DigestHelper
import io.legado.app.data.entities.TagBook
import app.network.WtzwClient
import app.network.ApiResult

class RankingItemFetchCoroutine(
    private val listType: String,
    private val categoryId: String,
    private val tabType: String,
    private val categoryType: String,
    private val model: RankingItemViewModel
) {
    /**
     * Signs the fixed request parameters, fetches one leaderboard page and posts its ranks, books
     * and whole model. Each book is also inserted into searchBookDao.
     */
    suspend fun run() {
        // linkedMapOf keeps insertion order, so buildSignedQuery sees the keys in exactly this
        // order.
        var parms = linkedMapOf(
            "rank_type" to listType, "category_id" to categoryId, "tab_type" to tabType, "category_type" to categoryType,
            "read_preference" to "0", "book_privacy" to "1"
        )
        var signature = WtzwClient.buildSignedQuery(parms)
        // The sign is computed from the parameters present at this point. Any parameter added
        // after this line is left out of it.
        parms["sign"] = DigestHelper.md5(signature + "SIGN_SECRET_PLACEHOLDER")
        // Invoke the suspending function
        val response = model.repository.getLeaderBoard(WtzwClient.headers,parms)
        val _model = (response as ApiResult.Success).data
        val list = _model.books
        // Posts rank_list only when it is non-empty, so the earlier rank items stay shown
        // otherwise.
        if(!_model.rank_list.isNullOrEmpty()){
            model.rankingItems.postValue(_model.rank_list!!)
        }
        // A null books list is treated as empty. An empty list is then inserted and posted.
        val context = list ?: emptyList<TagBook>()
        val searchBooks = ArrayList<SearchBook>()
        context.forEach {
            val bookUrl = WtzwClient.buildBookUrl(it.id)
            val searchBook = it.toSearchBook().apply {
                this.bookUrl=bookUrl
            }
            val source = model.bookSource
            // 关键字段设置
            source?.let { s ->
                searchBook.apply {
                    originName = s.bookSourceName
                    originOrder = s.customOrder
                    origin = s.bookSourceUrl
                }
            }
            searchBook.putVariable("subTitle",it.sub_title)
            searchBooks.add(searchBook)
        }
        appDb.searchBookDao.insert(*searchBooks.toTypedArray())
        model.searchBooks.postValue(searchBooks)
        // Posted last, after the book list.
        model.rankingModel.postValue(_model)
    }
}
