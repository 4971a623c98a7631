/*
 * Models one capture record for kotlinx.serialization; every property is nullable and defaults to
 * null, so fields missing from the input decode to null instead of failing.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class Capture(
    val amount: Amount? = null,
    val create_time: String? = null,
    val disbursement_mode: String? = null,
    val final_capture: Boolean? = null,
    val id: String? = null,
    val links: List<Link>? = null,
    val seller_protection: SellerProtection? = null,
    val seller_receivable_breakdown: SellerReceivableBreakdown? = null,
    val status: String? = null,
    val update_time: String? = null
)
