package io.legado.app.ui.pay

import app.backup2.PayConfigHandler
import app.support.CallbackRouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Runs after a successful connection. It queries in-app product details for productIds, refreshes
 * purchases, then queries the billing config.
 */
suspend fun BillingSource.billingSetupCoroutine() {

    // Start set up of other Billing Client Flows
    val ids = inAppProductIds
    // With no product ids, the details query is skipped, but purchases and the config are still
    // refreshed.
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
        val productCallback = CallbackRouter(this, 5)
        // The client answers the listener whether or not it starts the query.
        billingClient.queryProductDetailsAsync(params) { result, list ->
            productCallback.onProductDetailsResponse(result, ArrayList(list))
        }
    }
    refreshPurchases()

    // 查询结算配置
    billingClient.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build()) { result, config ->
        PayConfigHandler.onBillingConfigResponse(result, config)
    }
}
