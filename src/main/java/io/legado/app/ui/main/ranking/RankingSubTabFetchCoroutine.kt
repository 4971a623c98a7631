package io.legado.app.ui.main.ranking

import io.legado.app.utils.AppLog
import io.legado.app.utils.DigestHelper
import app.network.WtzwClient
import app.network.ApiResult

class RankingSubTabFetchCoroutine(
    private val tabType: String,
    private val model: RankingSubTabViewModel
) {
    /**
     * Always requests the "hot_list" rank with category 0. Only tabType varies between calls.
     */
    suspend fun run() {
        var parms = linkedMapOf(
            "rank_type" to "hot_list", "category_id" to "0", "tab_type" to tabType, "category_type" to "0",
            "read_preference" to "0", "book_privacy" to "1"
        )
        val signature = WtzwClient.buildSignedQuery(parms)
        // The sign covers only the parameters set above, in their insertion order.
        parms["sign"] = DigestHelper.md5(signature + "SIGN_SECRET_PLACEHOLDER")
        // Invoke the suspending function
        val response = model.repository.getLeaderBoard(WtzwClient.headers, parms);
        val _model = (response as ApiResult.Success).data
        AppLog.logInfo("QimaoApiService geRanking 请求成功", _model.toString())
        model.rankingModel.postValue(_model)
    }
}
