/*
 * Serializable money amount pairing a currency code with its value held as text.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class NetAmount(
    val currency_code: String? = null,
    val value: String? = null
)
