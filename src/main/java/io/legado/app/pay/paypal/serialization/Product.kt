/*
 * Serializable product record; with no defaults, decoding fails unless every field is present.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val productId: String,
    val productName: String,
    val price: Double,
    val currencyCode: String,
    val currencyName: String
)
