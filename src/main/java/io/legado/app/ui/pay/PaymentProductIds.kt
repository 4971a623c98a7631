/*
 * Groups the fixed product ids for VIP, gas and infinite gas purchases.
 */
package io.legado.app.ui.pay

object PaymentProductIds {

    val vipProductIds = arrayOf("month_vip", "season_vip", "year_vip")

    val gasProductIds = arrayOf("gas")

    val infiniteGasProductIds = arrayOf(
        "infinite_gas_monthly",
        "infinite_gas_yearly")
}
