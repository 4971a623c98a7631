/*
 * Maps a PayPal Product onto a shop GoodsItem, reusing productId as customId and productName as
 * description.
 */
package productmodel

import goods.GoodsItem
import io.legado.app.pay.paypal.serialization.Product

fun Product.toPayPalProductModel(): GoodsItem {
    return GoodsItem(
        productId = productId,
        title = productName,
        price = price,
        currencyType = currencyName,
        originalPrice = currencyCode,
        currencyCode = currencyCode,
        customId = productId,
        description = productName,
    )
}
