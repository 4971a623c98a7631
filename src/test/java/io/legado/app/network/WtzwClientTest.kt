/*
 * Calls WtzwClient's API against the replacement server with signed parameters: a category list
 * and a hot leaderboard succeed, and a parameter changed after signing is refused with code 40001.
 */
package io.legado.app.network

import app.network.ApiResult
import app.network.WtzwClient
import io.legado.app.ReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class WtzwClientTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    private fun signed(vararg pairs: Pair<String, String>): Map<String, String> {
        // linkedMapOf keeps the given order, and sign is added only after the digest, so it never
        // enters the signed query.
        val params = linkedMapOf(*pairs)
        val md5 = MessageDigest.getInstance("MD5")
            .digest((WtzwClient.buildSignedQuery(params) + "YOUR_SIGN_SECRET").toByteArray())
        // Each byte becomes two lowercase hex digits, so the 16-byte MD5 gives a 32-character
        // sign.
        params["sign"] = md5.joinToString("") { "%02x".format(it) }
        return params
    }

    @Test
    fun signedRequestsGetCategoriesAndLeaderboardsAndABadSignIsRefused() = runBlocking {
        val api = WtzwClient.createApi()
        val classify = api.getClassify(
            WtzwClient.headers,
            signed("gender" to "2", "tab_type" to "2", "cache_ver" to "1726711203:0", "read_preference" to "1")
        ) as ApiResult.Success
        assertEquals(listOf("现代言情", "古代言情"), classify.data.category_list!![0].list.map { it.title })

        val ranking = api.getLeaderBoard(
            WtzwClient.headers,
            signed("rank_type" to "hot_list", "category_id" to "301", "tab_type" to "2", "category_type" to "0",
                "read_preference" to "0", "book_privacy" to "1")
        ) as ApiResult.Success
        assertEquals(listOf("城南花事", "夏日来信"), ranking.data.books!!.map { it.title })

        val params = signed("gender" to "2", "tab_type" to "1", "cache_ver" to "1726711203:0", "read_preference" to "1")
        // The plus builds a new map where tab_type 1 becomes 2 but the old sign stays, so the sign
        // and the values no longer match.
        val refused = api.getClassify(WtzwClient.headers, params + ("tab_type" to "2"))
        assertEquals(true, refused is ApiResult.Failure)
        assertEquals(40001, refused.code)
    }
}
