package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * 订单项详情。
 */
@Serializable
data class PurchaseUnit(
    val amount: Amount,
)
