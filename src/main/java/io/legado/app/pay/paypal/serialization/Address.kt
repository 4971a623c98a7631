/*
 * Holds a postal address for JSON, using the property names directly as keys.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

/**
 * Only postal_code has no default, so decoding requires it.
 */
@Serializable
data class Address(
    val address_line_1: String? = null,
    val address_line_2: String? = null,
    val admin_area_1: String? = null,
    val admin_area_2: String? = null,
    val country_code: String? = null,
    val postal_code: String,
)
