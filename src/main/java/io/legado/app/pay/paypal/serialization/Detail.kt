/*
 * Serializable record of four nullable text fields, none of which has a default value.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Detail(
    val description: String?,
    val field: String?,
    val issue: String?,
    val location: String?
)
