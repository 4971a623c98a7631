/*
 * Protection status and dispute categories; both default to null when absent.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class SellerProtection(
    val status: String? = null,
    val dispute_categories: List<String>? = null,
)
