package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * The IP lookup's answer; only the country is read.
 */
@Serializable
data class IpInfo(
    val ip: String? = null,
    val city: String? = null,
    val region: String? = null,
    val country: String? = null,
)
