/*
 * Reacts to billing connection events: a successful setup resets retryDelayMs to 1000 and launches
 * billingSetupCoroutine, while a failed setup or a lost service connection asks BillingSource to
 * retry the connection.
 */
package io.legado.app.ui.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import analytics.EventLogger
import io.legado.app.utils.UmengHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BillingStateListener(
    private val billingSource: BillingSource,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            UmengHelper.sendEventWithAttr("pay", "action", "onBillingSetupFinished success")
            billingSource.retryDelayMs = 1000L

            // GlobalScope runs the setup apart from any screen lifecycle, and this callback
            // returns without waiting for it.
            GlobalScope.launch {
                billingSource.billingSetupCoroutine()
            }
        } else {
            EventLogger.logEvent(
                "onBillingSetupFinished",
                responseCode.toString(),
                debugMessage)
            // Failed setups are logged with their response code and debug message before the
            // retry.
            billingSource.retryBillingServiceConnection()
        }
    }

    override fun onBillingServiceDisconnected() {
        UmengHelper.sendEventWithAttr("pay", "action", "onBillingServiceDisconnected")
        billingSource.retryBillingServiceConnection()
    }
}
