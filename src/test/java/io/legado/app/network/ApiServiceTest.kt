/*
 * Calls ApiService against the replacement server, started once for the class. One test follows a
 * session: code -100 before any login, then a login that returns the account's email and a non-VIP
 * account with no orders. After that, logout gives code 0 and listOrders fails with -100 again.
 * The other test checks the book names on a tag's page.
 */
package io.legado.app.network

import app.network.ApiResult
import app.network.ApiService
import io.legado.app.ReplacementServer
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun vipInfoNeedsASessionAndLogoutEndsIt() = runBlocking {
        val api = ApiService.Factory.create2()
        assertEquals(-100, api.getVipInfo().code)

        val login = api.registerOrLogin("{\"googleId\":\"g-1\",\"phoneSequenceNo\":\"device-0001\"}".toRequestBody())
        assertEquals("reader@example.com", (login as ApiResult.Success).data!!.email)
        // no user starts paid: VIP time comes only from a purchase's order
        val vip = api.getVipInfo() as ApiResult.Success
        assertEquals(false, vip.data!!.vip)
        assertEquals(emptyList<String>(), (api.listOrders() as ApiResult.Success).data!!.map { it.orderId })

        assertEquals(0, api.logout().code)
        val after = api.listOrders()
        // code is read without a cast, so Success and Failure both carry it from ApiResult itself.
        assertEquals(true, after is ApiResult.Failure)
        assertEquals(-100, after.code)
    }

    @Test
    fun aTagsBooksArriveWithNamesThoughTheServerSendsOnlySomeKeys() = runBlocking {
        val api = ApiService.Factory.create2()
        // The body is raw JSON for tag 91, page 1 of 20.
        val page = api.listPornographicBooksByTag("{\"tagId\":\"91\",\"pageNum\":1,\"pageSize\":20}".toRequestBody())
        assertEquals(listOf("午夜电台", "旧楼传闻"), (page as ApiResult.Success).data!!.list.map { it?.name })
    }
}
