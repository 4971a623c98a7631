/*
 * Holds one purchasable product: its id, shown title and price, plus optional billing details and
 * extra display fields.
 */
package goods

import com.android.billingclient.api.ProductDetails

data class GoodsItem(
    val productId: String,
    val title: String?,
    val price: Double?,
    val currencyType: String?,
    val productDetails: ProductDetails? = null,
    val originalPrice: String? = null,
    val currencyCode: String? = null,
    val customId: String? = null,
    val description: String? = null,
)
