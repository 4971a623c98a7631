/*
 * Handles Play Billing purchase updates. Each update is logged first and then handled by its
 * response code: a cancel shows a toast and sends an analytics event, success hands the purchases
 * to the BillingSource, and other failures are logged, with a toast for all but two codes.
 * `handler` must be a BillingSource and `payload` an Application.
 */
package androidx.media3.exoplayer.analytics

import android.app.Application
import analytics.EventLogger
import appcontext.AppContextHolder
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.legado.app.R
import io.legado.app.ui.pay.BillingSource
import io.legado.app.utils.LogUtils
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper

/**
 * BillingSource and Application for purchase updates.
 */
class i0_2(
    val handler: Any,
    val payload: Any
) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage: String = billingResult.debugMessage
        // Every update is logged before branching, including a null purchase list.
        LogUtils.log("Billing", "onPurchasesUpdated responseCode：${responseCode}, purchases：${purchases}, debugMessage：$debugMessage")
        when (responseCode) {
            // 1 is USER_CANCELED. It shows a long toast (duration 1) with the cancel text and
            // records the cancel as an analytics event.
            1 -> {
                val context = payload as Application
                with(ToastHelper) { context.showToast(context.getString(R.string.cancel_order), 1) }
                UmengHelper.sendEventWithAttr("pay", "action", "onPurchasesUpdated cancel")
            }
            // 7 (ITEM_ALREADY_OWNED) and 12 (NETWORK_ERROR) are only logged as events, with no
            // toast for the user.
            7, 12 -> {
                EventLogger.logEvent("onPurchasesUpdated", responseCode.toString(), debugMessage)
            }
            // 0 is OK. The purchase list goes to processPurchaseList as it came, possibly null.
            0 -> {
                UmengHelper.sendEventWithAttr("pay", "action", "onPurchasesUpdated success")
                (handler as BillingSource).processPurchaseList(purchases)
            }
            else -> {
                // A blank debug message falls back to the generic payment-failure string, so the
                // toast never shows empty text.
                val message = debugMessage.ifBlank { AppContextHolder.context.getString(R.string.billing_pay_fail_3) }
                with(ToastHelper) { (payload as Application).showToast(message, 1) }
                EventLogger.logEvent("onPurchasesUpdated", responseCode.toString(), debugMessage)
            }
        }
    }
}
