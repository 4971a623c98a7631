/*
 * Loads one page of user recommendations for RecommendViewModel and publishes it. It looks for a
 * cookie for the API subdomain in the memory cache, then in the database, and registers with the
 * device id when none is found. It then requests the current page, saves the books, and may post a
 * search hint. On the first load it moves the first four books to the today section and posts the
 * rest to books. It returns the page it loaded and advances the page counter.
 */
package io.legado.app.ui.main.bookstore

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import app.helper.AppUtils
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.CacheManager
import io.legado.app.help.config.AppConfig
import io.legado.app.manager.ShowYellowChecker
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.utils.InitManager
import io.legado.app.utils.NetworkUtils
import app.network.ApiService
import okhttp3.RequestBody.Companion.toRequestBody

class ExploreCoroutine(
    private val viewModel: RecommendViewModel
) {

    suspend operator fun invoke(): Int {

        val start = NetworkUtils.getSubDomain(ApiService.Factory.baseUrl)
        // The safe cast gives null when the cached value is missing or is not a String, so the
        // code falls through to the database lookup.
        var cookieStr = CacheManager.getFromMemory("${start}_cookie") as? String
        if (cookieStr == null) {
            cookieStr = appDb.cookieDao.get(start)?.cookie
        }
        // 没有 Cookie 时先用设备号登录
        if (cookieStr.isNullOrBlank()) {
            val deviceId = AppUtils.getDeviceId()
            val service = ApiService.Factory.create2()
            // The request body carries only the device id, with every other field empty. The
            // call's response is not read here.
            service.registerOrLogin(
                "{\"phoneSequenceNo\":\"$deviceId\",\"googleId\":\"\",\"tokenId\":\"\",\"email\":\"\",\"displayName\":\"\",\"givenName\":\"\",\"familyName\":\"\",\"photoUrl\":\"\",\"obfuscatedIdentifier\":\"\"}"
                    .toRequestBody()
            )
            InitManager.initVipInfo()
        }


        val res = viewModel.api.recommendByUser(
            "{\"pageNum\":${viewModel.page},\"pageSize\":10}"
                .toRequestBody()
        )

        val data = res.data?.list.orEmpty()
        // The books are copied into a mutable ArrayList so that the subList(...).clear() call
        // below can remove items from it.
        val list = ArrayList(data as Collection<SearchBook>)

        when (viewModel.bookChannel) {
            "1" -> {
                ShowYellowChecker.checkYellowSwitch()
            }

            "2" -> {
                ShowYellowChecker.checkYellowSwitch()
            }
        }

        // On page 1, the hint is posted only for the position that matches the preferred tab:
        // position 1 when genderPreference is 2, otherwise position 0. On later pages it is always
        // posted.
        if (list.isNotEmpty()) {
            if (viewModel.page == 1) {
                if (AppConfig.genderPreference == 2) {
                    if (viewModel.position == 1) {
                        LiveEventBus.get<String>("search_hint").post(list[0].name)
                    }
                } else {
                    if (viewModel.position == 0) {
                        LiveEventBus.get<String>("search_hint").post(list[0].name)
                    }
                }
            } else {
                LiveEventBus.get<String>("search_hint").post(list[0].name)
            }
        }

        // Every fetched book is stored, including the four that are moved to the today section
        // below.
        appDb.searchBookDao.insert(*list.toTypedArray())

        // 首次加载：前4本交给 TodayDelegate，其余进入列表
        if (viewModel.firstLoad && list.size >= 4) {
            val todayItems = list.subList(0, 4).toList()
            // Clearing the subList view removes those items from list. For example, 10 books
            // become 4 today items and 6 list items. With fewer than 4 books, all of them stay in
            // the list.
            list.subList(0, 4).clear()
            viewModel.todayData.postValue(TodayDelegate.TodayResult(todayItems))
        }
        (viewModel.books as MutableLiveData<List<SearchBook>>).postValue(list)

        // This is a postfix increment: page 1 returns 1 and leaves page at 2.
        return viewModel.page++
    }
}
