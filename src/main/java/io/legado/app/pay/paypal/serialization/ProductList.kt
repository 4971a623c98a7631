/*
 * Serializable holder of three nullable Product lists, none of which has a default value.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class ProductList(
    val month_vip: List<Product>?,
    val season_vip: List<Product>?,
    val year_vip: List<Product>?,
)
