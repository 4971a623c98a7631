package androidx.media3.exoplayer.analytics

import android.app.Application
import androidx.media3.common.DeviceInfo
import androidx.media3.common.util.ListenerSet
import appcontext.AppContextHolder
import com.android.billingclient.api.k
import com.android.billingclient.api.r
import io.legado.app.R
import io.legado.app.ui.pay.BillingSource
import io.legado.app.utils.GroupLogger
import io.legado.app.utils.LogUtils
import io.legado.app.utils.ToastHelper
import org.mozilla.javascript.ContextAction
import org.mozilla.javascript.Script
import org.mozilla.javascript.optimizer.OptRuntime
import reporting.EventLogger

/**
 * The two fields mean different things for each interface: EventTime and DeviceInfo for analytics,
 * an argument array and Script for Rhino, BillingSource and Application for purchase updates.
 */
class i0_2(
    val handler: Any,
    val payload: Any
) : ListenerSet.Event<Any>, r, ContextAction<Any?> {
    override fun invoke(listener: Any) {
        val analyticsListener = listener as AnalyticsListener
        DefaultAnalyticsCollector.c0(handler as AnalyticsListener.EventTime, payload as DeviceInfo, analyticsListener)
    }
    override fun run(context: org.mozilla.javascript.Context): Any? {
        return OptRuntime.a(handler as Array<String>, payload as Script, context)
    }
    override fun a(
        billingResult: k,
        purchases: List<*>?
    ) {
        val responseCode = billingResult.a
        val debugMessage: String = billingResult.b
        LogUtils.log("Billing", "onPurchasesUpdated responseCode：${responseCode}, purchases：${purchases}, debugMessage：$debugMessage")
        // Code 0 hands the purchases on and code 1 shows the cancel message. Codes 7 and 12 are
        // only reported, with no toast. Every other code shows the debug message, or a fallback
        // text when it is blank, and is also reported.
        when (responseCode) {
            1 -> {
                val context = payload as Application
                ToastHelper.toast(context, context.getString(R.string.cancel_order), 1)
                GroupLogger.logEvent("pay", "action", "onPurchasesUpdated cancel")
            }
            7, 12 -> {
                EventLogger.report("onPurchasesUpdated", responseCode.toString(), debugMessage)
            }
            0 -> {
                GroupLogger.logEvent("pay", "action", "onPurchasesUpdated success")
                (handler as BillingSource).handlePurchases(purchases)
            }
            else -> {
                // The fallback applies only when the debug message is blank; the report still
                // carries the original message.
                val message = debugMessage.ifBlank { AppContextHolder.getContext().getString(R.string.billing_pay_fail_3) }
                ToastHelper.toast(payload as Application, message, 1)
                EventLogger.report("onPurchasesUpdated", responseCode.toString(), debugMessage)
            }
        }
    }
}
