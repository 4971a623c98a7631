/*
 * Checks that OrderActivity lists the orders of the signed-in user. Inside runBlocking the test
 * registers an account and creates a PayPal order for the yearly product through ServerAPI. It
 * then opens the order's approve link on the ReplacementServer to play the buyer, captures the
 * order and keeps its id. Finally it builds OrderActivity and polls until the view model's orders
 * load, expecting exactly that one order and one adapter item.
 */
package io.legado.app.ui.pay.order

import android.os.Looper
import app.network.ApiService
import io.legado.app.ReplacementServer
import io.legado.app.pay.paypal.ApiResult
import io.legado.app.pay.paypal.ServerAPI
import io.legado.app.pay.paypal.serialization.Amount
import io.legado.app.pay.paypal.serialization.OrderIntent
import io.legado.app.pay.paypal.serialization.OrderRequestBody
import io.legado.app.pay.paypal.serialization.PurchaseUnit
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun listsTheSignedInUsersOrdersFromTheServer() {
        // the test's own purchase: a PayPal order that the buyer approves at its link, then captured
        val orderId = runBlocking {
            ApiService.Factory.create2().registerOrLogin("""{"googleId":"g-order-1"}""".toRequestBody())
            val body = OrderRequestBody(OrderIntent.CAPTURE, "vip_year", "年度会员", listOf(PurchaseUnit(Amount("USD", "39.99"))))
            // The cast throws ClassCastException if creation returns anything but
            // ApiResult.Success, which ends the test there.
            val created = (ServerAPI.paypalCreateOrder(body) as ApiResult.Success).value
            // single requires exactly one approve link. Fetching its href plays the buyer's
            // approval before the capture.
            URL(created.links!!.single { it.rel == "approve" }.href!!).readText()
            ServerAPI.paypalCaptureOrder(created.id!!)
            created.id
        }
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // orders stays null until loaded. This polls every 50 ms for up to 10 seconds and idles
        // the main looper so results posted to it are delivered.
        while (activity.viewModel.orders.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(orderId), activity.viewModel.orders.value!!.map { it.order.orderId })
        assertEquals(1, activity.adapter.itemCount)
    }
}
