/*
 * Serializable PayPal account record; every field defaults to null when absent.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Paypal(
    val account_id: String? = null,
    val email_address: String? = null,
    val name: Name? = null
)
