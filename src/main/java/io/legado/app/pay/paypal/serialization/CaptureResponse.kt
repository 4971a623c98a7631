package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * PayPal 捕获订单响应。
 */
@Serializable
data class CaptureResponse(
    val id: String? = null,
    val links: List<Link>? = null,
    val payer: Payer? = null,
    val payment_source: PaymentSource? = null,
    val purchase_units: List<PurchaseUnit>? = null,
    val status: String? = null
)
