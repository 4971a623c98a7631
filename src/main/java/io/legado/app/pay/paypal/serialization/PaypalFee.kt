/*
 * Serializable fee amount; both string fields default to null when absent.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class PaypalFee(
    val currency_code: String? = null,
    val value: String? = null,
)
