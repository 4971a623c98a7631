/*
 * Builds a book source's explore categories from a ranking-list request to the book API. The
 * request carries a signed query and the client's headers. Each entry of data.rank_list in the
 * JSON answer becomes one category.
 */
package io.legado.app.help.source

import app.network.WtzwClient
import com.google.gson.JsonParser
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.utils.DigestHelper
import okhttp3.OkHttpClient
import okhttp3.Request

object BookSourceHelper {

    /**
     * The ranking lists the book API offers, one kind a list; a kind's url is the list's query
     * ("rank_type=...&tab_type=1") that WebBook.exploreBook loads. The audio source has none.
     */
    fun getExploreKinds(bookSource: BookSource): List<ExploreKind> {
        if (bookSource.bookSourceUrl.contains("ximalaya")) return emptyList()
        val params = linkedMapOf("rank_type" to "hot_list", "tab_type" to "1")
        // The sign is an MD5 digest of the signed query string with a fixed suffix. It is added to
        // the map last, so it is not part of what is signed.
        params["sign"] = DigestHelper.md5(WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SECRET")
        val query = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val request = Request.Builder().url("${WtzwClient.baseUrl}/api/v1/rank/list?$query")
        WtzwClient.headers.forEach { (k, v) -> request.header(k, v) }
        // A missing body, or an answer without data or rank_list, gives no categories; an answer
        // that is not a JSON object throws instead.
        val text = OkHttpClient().newCall(request.build()).execute().use { it.body?.string() } ?: return emptyList()
        val rankList = JsonParser.parseString(text).asJsonObject.getAsJsonObject("data")
            ?.getAsJsonArray("rank_list") ?: return emptyList()
        return rankList.map {
            val rank = it.asJsonObject
            ExploreKind(rank.get("title").asString, "rank_type=${rank.get("type").asString}&tab_type=1")
        }
    }
}
