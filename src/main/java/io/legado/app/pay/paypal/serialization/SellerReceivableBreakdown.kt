/*
 * Gross, net and fee amounts, each null when the input omits it.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
data class SellerReceivableBreakdown(
    val gross_amount: GrossAmount? = null,
    val net_amount: NetAmount? = null,
    val paypal_fee: PaypalFee? = null
)
