/*
 * Gathers static helpers for arithmetic, string building and the billing-config response, plus a
 * picker callback that stores the chosen uri in AppConfig. The billing callback saves the country
 * code in BillingSource.lastError and reports it. On failure it logs the response code and debug
 * message instead.
 */
package app.backup2

import analytics.EventLogger
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingResult
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.ui.pay.BillingSource
import io.legado.app.utils.LogUtils
import io.legado.app.utils.UmengHelper

class PayConfigHandler : ActivityResultCallback<HandleFileContract.FileResult?> {

    companion object {
        @JvmStatic
        fun scaleOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
            return (value - origin) * scale + offset
        }

        @JvmStatic
        fun scaleDivide(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun formatTwoNumbers(first: Int, prefix: String, middle: String, second: Int, suffix: String): String {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun onBillingConfigResponse(billingResult: BillingResult, billingConfig: BillingConfig?) {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            if (billingResult.responseCode == 0 && billingConfig != null) {
                BillingSource.lastError = billingConfig.countryCode
                val action = "countryCode:" + BillingSource.lastError
                UmengHelper.sendEventWithAttr("pay", "action", action)
                LogUtils.log("msg", "countryCode:" + BillingSource.lastError)
                return
            }
            UmengHelper.sendEventWithAttr("pay", "action", "countryCode error")
            EventLogger.logEvent("initCountryCode", responseCode.toString(), debugMessage)
        }
    }

    override fun onActivityResult(file: HandleFileContract.FileResult?) {
        // A null result throws. A missing uri returns without saving.
        val uri = file!!.uri ?: return
        AppConfig.saveSelectedUri(uri.toString())
    }
}
