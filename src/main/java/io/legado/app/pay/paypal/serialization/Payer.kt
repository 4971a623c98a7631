/*
 * Serializable payer record; every field defaults to null, so absent JSON keys decode cleanly.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Payer(
    val email_address: String? = null,
    val name: Name? = null,
    val payer_id: String? = null
)
