/*
 * Forwards each PayPalManager callback to the optional outer listener after updating the
 * ViewModel's isProcessing: hiding the loading view sets it true, and order creation, payment and
 * capture results, whether they succeed or not, set it false.
 */
package io.legado.app.ui.pay

import io.legado.app.pay.paypal.PayPalManager

class PayPalCallbackAdapter(
        private val model: VipShopViewModel,
        private val callback: PayPalManager.PayPalListener?
    ) : PayPalManager.PayPalListener {
        override fun onLoadingHidden() {
            model.isProcessing.postValue(true)
            callback?.onLoadingHidden()
        }

        override fun onCreateOrderFinished(success: Boolean) {
            model.isProcessing.postValue(false)
            callback?.onCreateOrderFinished(success)
        }

        override fun onPayFinished(success: Boolean) {
            model.isProcessing.postValue(false)
            callback?.onPayFinished(success)
        }

        override fun onCaptureFinished(success: Boolean) {
            model.isProcessing.postValue(false)
            callback?.onCaptureFinished(success)
        }
    }
