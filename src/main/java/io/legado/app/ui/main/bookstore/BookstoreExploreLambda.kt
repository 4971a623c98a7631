/*
 * Starts a bookstore channel's first load. With a non-blank channel and no prior initialization,
 * it signs a category request and runs it alongside a hot-list ranking fetch, which fans out into
 * random extra rankings. Every result goes to ExploreObserver on an IO thread. Once initialized is
 * set, a call goes straight to loadTagBooks instead.
 */
package io.legado.app.ui.main.bookstore

import app.network.WtzwClient
import io.legado.app.utils.DigestHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 主页> 书城Tab> 目录Tab> VM 初始化
 *
 */
internal fun BookstoreViewModel.explore() {
    if (bookChannel.isBlank()) {
        parsingState.postValue(emptyList())
        errorMsg.postValue("缺少分类信息！")
        return
    }
    if (!initialized) {
        val tab_type = bookChannel
        val params = linkedMapOf(
            "gender" to "2",
            "tab_type" to tab_type,
            "cache_ver" to "1726711203:0",
            "read_preference" to "1",
        )
        // {读者API:参数签名}
        val sign = DigestHelper.md5(WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SALT")
        // The sign is added only after the query is signed, so the signed string never contains
        // it.
        params["sign"] = sign
        val headers = WtzwClient.headers
        val getTag = service
            .getCategories(headers, params)
        val getRanking = fetchRanking(bookChannel, "hot_list", "")
            .flatMap(RandomRankMapper(this), Int.MAX_VALUE)

        // Concurrency 2 lets the category request and the ranking chain run at once;
        // ExploreObserver tells their results apart by type.
        Observable.fromArray<Observable<*>>(getTag, getRanking)
            .flatMap({ it }, 2)
            .subscribeOn(Schedulers.io())
            .subscribe(ExploreObserver(this@explore))
    }
    if (initialized) {
        BookstoreViewModel.loadTagBooks(this@explore)
    }
}
