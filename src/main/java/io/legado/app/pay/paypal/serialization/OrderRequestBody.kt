/*
 * Serializable order request joining an OrderIntent, product fields and PurchaseUnit entries.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderRequestBody(
    val intent: OrderIntent,
    val productId: String,
    val productName: String,
    @SerialName("purchase_units") val purchaseUnits: List<PurchaseUnit>
)
