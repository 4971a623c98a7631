/*
 * Fills the shop screen: it turns cached Google product details into items, makes PayPalManager
 * report to this ViewModel, loads PayPal products and works out which channels can be used. Google
 * counts when items exist, and PayPal when PayPal products exist and a client id is set. The
 * configured payments list is then filtered down to those channels, and the result decides the
 * posted channel and products.
 */
package io.legado.app.ui.pay

import io.legado.app.manager.InitConfigManager
import io.legado.app.pay.paypal.PayPalManager
import io.legado.app.pay.paypal.ProductManager
import io.legado.app.utils.UmengHelper
import payment.PayChannel

suspend fun VipShopViewModel.initProducts(paypalListener: PayPalManager.PayPalListener?) {

    val availablePayments = mutableListOf<String>()
    isLoading.postValue(true)

    val activeList = buildProductModels()

    if(activeList.isEmpty()) {
        UmengHelper.sendEventWithAttr("PayPal", "action", "ViewModel getProductDetails fail")
    } else {
        availablePayments.add("google")
        // The !! holds because buildProductModels returns a non-empty list only when
        // productDetails is non-null and non-empty.
        UmengHelper.sendEventWithAttr("PayPal", "action", "ViewModel getProductDetails success size: ${productDetails!!.size}")
    }

    //将此ViewModel设置为PayPalListener以处理回调结果
    PayPalManager.listener = PayPalCallbackAdapter(this, paypalListener)
    //加载产品列表
    val productList = ProductManager.loadProductList()

    val paypalList = ProductManager.getProductsForCurrency()
    isProcessing.postValue(false)
    if (paypalList.isNotEmpty()) {
        val ppClientId = InitConfigManager.initConfig?.ppClientId
        if (ppClientId.isNullOrBlank()) {
            UmengHelper.sendEventWithAttr("PayPal", "error", "未配置PayPal clientId")
        }

        if (!ppClientId.isNullOrBlank()) {
            availablePayments.add("paypal")
        }
    }

    val payments = InitConfigManager.initConfig?.payments

    // A null or empty configured list falls back to Google only; e.g. config [google, paypal] with
    // only google available posts [google] and the Google items.
    var paymentsList = payments.takeUnless {
        it.isNullOrEmpty()
    } ?: listOf("google")

    val finalPayments = mutableListOf<String>()
    val filteredList = paymentsList.filter { platform ->
        // 忽略大小写比较（兼容接口返回大小写差异）
        platform.lowercase() in availablePayments
    }
    finalPayments.addAll(filteredList)

    this@initProducts.availablePayments.postValue(finalPayments)

    if (finalPayments.contains("paypal")) {
        paymentType.postValue(PayChannel.PAYPAL)
        products.postValue(paypalList)
    } else if (finalPayments.contains("google")) {
        paymentType.postValue(PayChannel.GOOGLE)
        products.postValue(activeList)
    } else {
        // 没找到充值方式
        paymentType.postValue(PayChannel.NULL)
        products.postValue(listOf())
    }

    isLoading.postValue(false)
}
