/*
 * Runs once the billing connection is up: it asks the billing client for details of every in-app
 * product id, then refreshes purchases and requests the billing config for PayConfigHandler. The
 * product query answers through a callback, so refreshPurchases and the config request start
 * without waiting for it. On an OK response the callback keeps the list on BillingSource and
 * indexes each entry by its product id in productDetailsMap; other responses are only logged.
 */
package io.legado.app.ui.pay

import app.backup2.PayConfigHandler
import analytics.EventLogger
import android.os.SystemClock
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.QueryProductDetailsParams

suspend fun BillingSource.billingSetupCoroutine() {

    // Start set up of other Billing Client Flows
    val ids = inAppProductIds
    // A null or empty id list skips the product query, but purchases are still refreshed and the
    // config is still requested.
    if (!ids.isNullOrEmpty()) {
        // 查询 inapp 商品详情
        val productList = ArrayList<QueryProductDetailsParams.Product>(ids.size)
        for (productId in ids) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The client answers the listener whether or not it starts the query.
        billingClient.queryProductDetailsAsync(params) { billingResult, details ->
            val list = ArrayList(details)
            val billingSource = this

            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // The list is stored before the response code is checked, so a failed response still
            // replaces productDetailsList.
            billingSource.productDetailsList = list
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                val productDetailsList = billingSource.productDetailsList
                if (productDetailsList.isNullOrEmpty()) {
                    EventLogger.logEvent("queryProductDetailsAsync no product", "", "")
                } else {
                    // Entries are added without clearing the map, so ids from earlier queries stay
                    // and a repeated id keeps the last details stored.
                    billingSource.productDetailsList?.forEach {
                        val productId = it.productId
                        billingSource.productDetailsMap[productId] = it
                    }
                }
            } else {
                EventLogger.logEvent(
                    "onSkuDetailsResponse",
                    responseCode.toString(), debugMessage
                )
            }
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                SystemClock.elapsedRealtime()
            }
        }
    }
    refreshPurchases()

    // 查询结算配置
    billingClient.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
        PayConfigHandler.onBillingConfigResponse(result, config)
    }
}
