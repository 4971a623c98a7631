/*
 * Calls the PayPal ServerAPI object against the replacement server started for the class. The
 * monthly VIP product list must give USD then JPY, the IP lookup must answer JP, and capturing an
 * order the server does not know must fail with code 404.
 */
package io.legado.app.network

import io.legado.app.ReplacementServer
import io.legado.app.pay.paypal.ApiResult
import io.legado.app.pay.paypal.ServerAPI
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerAPITest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun productListAndIpLookupAnswerAndAnUnknownOrderFails() = runBlocking {
        val products = ServerAPI.paypalProductList() as ApiResult.Success
        assertEquals(listOf("USD", "JPY"), products.value.month_vip!!.map { it.currencyCode })
        assertEquals("JP", (ServerAPI.ipInfo() as ApiResult.Success).value.country)

        val capture = ServerAPI.paypalCaptureOrder("NO-SUCH-ORDER")
        assertEquals(404, (capture as ApiResult.Failure).code)
    }
}
