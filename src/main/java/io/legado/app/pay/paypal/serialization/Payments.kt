/*
 * Serializable holder for an optional capture list, which is null rather than empty when absent.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Payments(
    val captures: List<Capture>? = null
)
