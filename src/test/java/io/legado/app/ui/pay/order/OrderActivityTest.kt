package io.legado.app.ui.pay.order

import android.os.Looper
import app.network.ApiService
import io.legado.app.ReplacementServer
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

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun listsTheSignedInUsersOrdersFromTheServer() {
        runBlocking { ApiService.Factory.create2().registerOrLogin("""{"googleId":"g-1"}""".toRequestBody()) }
        val activity = Robolectric.buildActivity(OrderActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.viewModel.orders.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("GPA.0000-0001"), activity.viewModel.orders.value!!.map { it.order.orderId })
        assertEquals(1, activity.adapter.itemCount)
    }
}
