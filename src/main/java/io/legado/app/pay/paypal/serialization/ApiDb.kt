/*
 * Holds the place names and codes for one IP address; every field is nullable, so a JSON null
 * decodes without error.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * The property names serve as the JSON keys when decoding.
 */
@Serializable
data class ApiDb(
    val city: String?,
    val continentCode: String?,
    val continentName: String?,
    val countryCode: String?,
    val countryName: String?,
    val ipAddress: String?,
    val stateProv: String?
)
