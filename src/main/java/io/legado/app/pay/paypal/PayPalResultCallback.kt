/*
 * Passes the result of starting a PayPal web checkout to PayPalManager's listener. Only a Success
 * keeps the stored order, while any other result also clears orderId and resets isHandled.
 */
package io.legado.app.pay.paypal

import com.paypal.android.paypalwebpayments.PayPalPresentAuthChallengeResult
import com.paypal.android.paypalwebpayments.PayPalWebStartCallback

class PayPalResultCallback : PayPalWebStartCallback {

    override fun onPayPalWebStartResult(result: PayPalPresentAuthChallengeResult) {
        when (result) {
            is PayPalPresentAuthChallengeResult.Success -> {
                // 成功
                PayPalManager.listener?.onPayFinished(true)
            }

            else -> {
                // failure
                PayPalManager.listener?.onPayFinished(false)
                PayPalManager.orderId = null
                PayPalManager.isHandled = false
            }
        }
    }
}
