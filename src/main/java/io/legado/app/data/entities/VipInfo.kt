/*
 * Pairs a vipEnd text value with a vip boolean flag.
 */
package io.legado.app.data.entities

data class VipInfo(val vipEnd: String, val vip: Boolean)
