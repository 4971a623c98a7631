package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * PayPal 创建订单响应。
 */
@Serializable
data class CreateResponse(
    val id: String? = null,
    val status: String? = null,
    val links: List<Link>? = null
)
