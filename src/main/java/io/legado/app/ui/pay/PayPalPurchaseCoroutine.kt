/*
 * Starts PayPal checkout for one item with the configured client id, marking the shop as
 * processing first; without a client id it only logs an event.
 */
package io.legado.app.ui.pay

import android.app.Activity
import goods.GoodsItem
import io.legado.app.manager.InitConfigManager
import io.legado.app.pay.paypal.PayPalManager
import io.legado.app.utils.UmengHelper

suspend fun VipShopViewModel.paypalBuyProduct(context: Activity, product: GoodsItem)
{
    isProcessing.postValue(true)

    InitConfigManager.initConfig?.ppClientId?.let { id ->
            PayPalManager.start(context, product, id)
    } ?: run {
        UmengHelper.sendEventWithAttr("PayPal", "error", "未配置PayPal clientId")
    }
}
