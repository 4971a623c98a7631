package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * A PayPal link: where to go (href), what for (rel, e.g. "approve") and with which method.
 */
@Serializable
data class Link(
    val href: String? = null,
    val rel: String? = null,
    val method: String? = null,
)
