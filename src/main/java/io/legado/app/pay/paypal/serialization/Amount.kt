/*
 * Pairs a currency code with an amount value kept as a string.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are required when decoding.
 */
@Serializable
data class Amount(
    @SerialName("currency_code")
    val currencyCode: String,
    val value: String,
)
