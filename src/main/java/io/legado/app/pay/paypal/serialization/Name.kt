/*
 * Serializable person name; given name and surname both default to null when absent.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Name(
    val given_name: String? = null,
    val surname: String? = null
)
