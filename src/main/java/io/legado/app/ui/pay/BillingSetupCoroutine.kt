package io.legado.app.ui.pay

import android.os.Bundle
import callback.ProductDetailsCallback
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.m0_2
import com.android.billingclient.api.o0_2
import com.android.billingclient.api.s
import com.android.billingclient.api.v
import com.android.billingclient.api.x0_2
import com.google.android.gms.internal.play_billing.h_2
import app.backup2.PayConfigHandler

/**
 * Runs after a successful connection. It queries in-app product details for productIds, refreshes
 * purchases, then queries the billing config.
 */
suspend fun BillingSource.billingSetupCoroutine() {

    // Start set up of other Billing Client Flows
    val ids = productIds
    // With no product ids, the details query is skipped, but purchases and the config are still
    // refreshed.
    if (!ids.isNullOrEmpty()) {
        // 查询 inapp 商品详情
        val paramsBuilder = s.a_2()
        val productList = ArrayList<s.b_2>(ids.size)
        for (productId in ids) {
            val productBuilder = s.b_2.a_2()
            productBuilder.a = productId
            if (productId == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            productList.add(s.b_2(productBuilder))
        }
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in productList) {
            productTypes.add("inapp")
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = h_2.zzj(productList)
        val params = s(paramsBuilder)
        val productCallback = ProductDetailsCallback(this, 5)
        // Each branch that doesn't start the query still answers productCallback with a result and
        // an empty list, so its waiter always gets a response.
        if (!billingClient.a()) {
            val result = o0_2.h
            billingClient.g(m0_2.a(2, 7, result))
            productCallback.onProductDetailsResponse(result, ArrayList())
        } else if (!billingClient.p) {
            val result = o0_2.m
            billingClient.g(m0_2.a(20, 7, result))
            productCallback.onProductDetailsResponse(result, ArrayList())
        } else if (billingClient.f(b0_2(billingClient, params, productCallback), 30000L, c0_2(billingClient, productCallback), billingClient.c()) == null) {
            val result = billingClient.e()
            billingClient.g(m0_2.a(25, 7, result))
            productCallback.onProductDetailsResponse(result, ArrayList())
        }
    }
    refreshPurchases()

    // 查询结算配置
    val payListener = PayConfigHandler()

    // The config query follows the same pattern: every branch that doesn't start it reports
    // onCountryCodeResult with a null value.
    if (!billingClient.a()) {
        billingClient.g(m0_2.a(2, 13, o0_2.h))
        PayConfigHandler.onCountryCodeResult(o0_2.h, null)
    } else if (!billingClient.q) {
        billingClient.g(m0_2.a(32, 13, o0_2.n))
        PayConfigHandler.onCountryCodeResult(o0_2.n, null)
    } else {
        val bundle = Bundle()
        bundle.putString("playBillingLibraryVersion", billingClient.b)
        if (billingClient.f(x0_2(billingClient, bundle, payListener), 30000L, v(billingClient, payListener), billingClient.c()) == null) {
            val result = billingClient.e()
            billingClient.g(m0_2.a(25, 13, result))
            PayConfigHandler.onCountryCodeResult(result, null)
        }
    }
}
