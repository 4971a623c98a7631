/*
 * Exercises VipShopActivity against the ReplacementServer, which runs once for the whole class, so
 * accounts and orders made by one test remain for the next. Two tests register their own account
 * through ApiService, and four wait for InitConfigManager.initConfig before building the shop.
 * They cover the product list, an unpaid Play purchase, a full PayPal purchase started from the
 * mine tab, currency repricing, the payment channels shown and the login shortcut. The PayPal and
 * currency tests reset InitManager.vip and PayPalCountry.cachedCurrency at the end.
 */
package io.legado.app.ui.pay

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelview.widget.WheelView
import app.network.ApiService
import com.android.billingclient.api.Purchase
import io.legado.app.App
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.manager.InitConfigManager
import io.legado.app.pay.paypal.PayPalCountry
import io.legado.app.pay.paypal.PayPalManager
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.utils.InitManager
import io.legado.app.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import io.legado.app.ui.googlelogin.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class VipShopActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun showsTheServersProductsAndAnUnpaidPurchaseLeavesTheUserNonVip() {
        // a new account with no VIP time, signed in with the server
        runBlocking {
            // runBlocking holds the test until the call returns. The googleId differs per test, so
            // each test gets its own account on the shared server.
            ApiService.Factory.create2().registerOrLogin("""{"googleId":"g-shop-1","email":"shop@example.com"}""".toRequestBody())
        }
        // initConfig being set marks that start-up configuration has loaded. Every shop test
        // except the login one waits for it first.
        waitFor { InitConfigManager.initConfig != null }
        val activity = Robolectric.buildActivity(VipShopActivity::class.java).setup().get()
        waitFor { activity.goodsAdapter.items.isNotEmpty() }
        // The server supplies three products, in this order.
        assertEquals(listOf("月度会员", "季度会员", "年度会员"), activity.goodsAdapter.items.map { it.title })

        // the test's own purchase: Play reports it as still awaiting payment
        val purchase = Purchase(
            """{"orderId":"GPA.SHOP-1","productIds":["vip_month"],"purchaseState":4,"purchaseToken":"t-shop-1"}""", ""
        )
        App.appContainer.billingSource.processPurchaseList(listOf(purchase))
        // Clearing vipEnd before initVipInfo lets the wait below tell a fresh result from a stale
        // one.
        InitManager.vipEnd = null
        InitManager.initVipInfo()
        waitFor { InitManager.vipEnd != null }
        // An empty vipEnd and vip false mean the unpaid purchase granted no VIP time. ivUserVip is
        // visible in this state and gone after a paid purchase, as the next test shows.
        assertEquals("", InitManager.vipEnd)
        assertFalse(InitManager.vip)
        assertEquals(View.VISIBLE, activity.binding.ivUserVip.visibility)
    }

    @Test
    fun payingForTheChosenProductBuysItThroughPayPal() {
        runBlocking {
            ApiService.Factory.create2().registerOrLogin("""{"googleId":"g-shop-2","email":"buyer@example.com"}""".toRequestBody())
        }
        waitFor { InitConfigManager.initConfig != null }
        // mine -> VIP shop
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Enters the shop the way a user does, through the vip_layout entry of the mine tab. The
        // shop is then built from the intent MainActivity recorded.
        main.binding.viewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
            .requireView().findViewById<View>(R.id.vip_layout).performClick()
        val shop = Robolectric.buildActivity(VipShopActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = shop.get()
        // Waits until the first product row is bound, then taps it. The pay button starts
        // checkout, which sets PayPalManager.orderId.
        waitFor { activity.binding.productRecyclerView.findViewHolderForAdapterPosition(0) != null }
        activity.binding.productRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.binding.btnPay.performClick()
        waitFor { PayPalManager.orderId != null }
        val orderId = PayPalManager.orderId!!

        // the test completes the checkout: the buyer approves at PayPal and the browser returns to the shop
        URL("${System.getProperty("app.api.url")}/paypal/checkout/$orderId").readText()
        shop.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("changting-return-url://paypal?PayerID=BUYER-1")))
        waitFor { InitManager.vip }
        // The server lists exactly one order for this account, with the checkout's id and the
        // vip_month product. That also shows the first row was the monthly product.
        val orders = runBlocking { ApiService.Factory.create2().listOrders() }.data!!
        assertEquals(listOf(orderId to "vip_month"), orders.map { it.orderId to it.productId })
        assertTrue(InitManager.vip)
        assertEquals(View.GONE, activity.binding.ivUserVip.visibility)
        InitManager.vip = false // the app state is one per run: later tests start non-VIP
    }

    @Test
    fun theCurrencyDialogListsTheServersCurrenciesAndAChoiceRepricesTheProducts() {
        waitFor { InitConfigManager.initConfig != null }
        val activity = Robolectric.buildActivity(VipShopActivity::class.java).setup().get()
        waitFor { activity.goodsAdapter.items.isNotEmpty() }
        assertNotNull(activity.binding.commonTitleBar.rightIcon.drawable)
        // Each pass opens the currency dialog, picks a currency on the wheel by its displayed name
        // and confirms. The three prices must then match that currency, in product order. "日元"
        // comes first, so the second pass proves that switching back reprices too.
        for ((name, prices) in listOf("日元" to listOf(780.0, 1980.0, 5980.0), "美元" to listOf(4.99, 12.99, 39.99))) {
            activity.binding.commonTitleBar.rightIcon.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            val wheel = dialog.findViewById<WheelView>(R.id.wheelView)
            // On both passes the wheel lists "美元" then "日元", whatever was chosen before.
            assertEquals(listOf("美元", "日元"), wheel.displayedValues.toList())
            // value is an index into displayedValues, so indexOf turns the name into its position.
            wheel.value = wheel.displayedValues.indexOf(name)
            dialog.findViewById<TextView>(R.id.main_tv_ok).performClick()
            waitFor { activity.goodsAdapter.items.map { it.price } == prices }
            assertEquals(prices, activity.goodsAdapter.items.map { it.price })
        }
        // Clearing the cached currency keeps this test's last choice from carrying into later
        // tests.
        PayPalCountry.cachedCurrency = null
    }

    @Test
    fun theChannelsTheServerOffersDecideWhatTheShopShows() {
        waitFor { InitConfigManager.initConfig != null }
        val activity = Robolectric.buildActivity(VipShopActivity::class.java).setup().get()
        // channels stays null until the shop has settled which payment channels to offer.
        waitFor { activity.channels != null }
        // the server offers google and paypal, but Play has no product details here: PayPal alone
        assertEquals(listOf("paypal"), activity.channels)
        // With PayPal the only channel, the method selector is hidden, the PayPal tip and
        // description are shown, and the currency icon and pay button stay usable.
        assertEquals(View.GONE, activity.binding.paySelector.visibility)
        assertEquals(View.VISIBLE, activity.binding.paypalTip.visibility)
        assertEquals(activity.getString(R.string.vip_des_paypal), activity.binding.tvVipDes.text.toString())
        assertEquals(View.VISIBLE, activity.binding.commonTitleBar.rightIcon.visibility)
        assertTrue(activity.binding.btnPay.isEnabled)
    }

    @Test
    fun tappingTheNameSignedOutOpensLogin() {
        val activity = Robolectric.buildActivity(VipShopActivity::class.java).setup().get()
        activity.binding.nameLayout.performClick()
        // The name area starts LoginActivity, checked by the class name of the next started
        // activity.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
