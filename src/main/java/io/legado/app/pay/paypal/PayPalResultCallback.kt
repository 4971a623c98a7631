package io.legado.app.pay.paypal

import com.paypal.android.paypalwebpayments.a_2
import com.paypal.android.paypalwebpayments.i_2

class PayPalResultCallback : i_2 {

    override fun a(result: a_2) {
        when (result) {
            is a_2.b_2 -> {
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
