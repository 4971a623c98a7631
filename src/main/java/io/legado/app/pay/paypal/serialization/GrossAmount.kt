/*
 * Serializable amount whose currency code and value both default to null, so either may be
 * omitted.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class GrossAmount(
    val currency_code: String? = null,
    val value: String? = null
)
