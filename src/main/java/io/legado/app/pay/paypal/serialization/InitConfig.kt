/*
 * Holds startup settings decoded with kotlinx.serialization, where omitted keys take the declared
 * defaults.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * payments has no default, so its key must be present when decoding, though null is accepted.
 */
@Serializable
data class InitConfig(
    val readAdInterval: Int = 8,
    val payments: List<String>?,
    val showWeiLi: Boolean = true,
    val currencyCodeSource: String? = null,
    val showYellow: Boolean? = false,
    val ppClientId: String? = null,
)
