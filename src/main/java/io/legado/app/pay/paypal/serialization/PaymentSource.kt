/*
 * Serializable wrapper whose optional paypal field defaults to null when the key is absent.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSource(
    val paypal: Paypal? = null
)
