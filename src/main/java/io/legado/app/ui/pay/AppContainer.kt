/*
 * Creates the BillingSource for the VIP products once per container.
 */
package io.legado.app.ui.pay

import android.app.Application

class AppContainer(application: Application) {
    val billingSource = BillingSource(application, PaymentProductIds.vipProductIds, null, null)
}
