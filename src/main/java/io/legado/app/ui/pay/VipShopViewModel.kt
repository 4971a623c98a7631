/*
 * Holds the shop screen state as LiveData and builds display items from the Google product details
 * that BillingSource held when this ViewModel was created.
 */
package io.legado.app.ui.pay

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import goods.GoodsItem
import io.legado.app.App
import io.legado.app.base.BaseViewModel
import payment.PayChannel

class VipShopViewModel(application: Application) : BaseViewModel(application) {

    val products = MutableLiveData<List<GoodsItem>>()
    private val billingSource = App.appContainer.billingSource
    val isLoading = MutableLiveData<Boolean>(true)
    val isProcessing = MutableLiveData<Boolean?>(false)

    val paymentType = MutableLiveData<PayChannel?>()
    /**
     * Read once at construction; if the billing query later stores a new list, this field still
     * points to the earlier one or stays null.
     */
    val productDetails: ArrayList<ProductDetails>? = billingSource.productDetailsList
    val availablePayments = MutableLiveData<List<String>>()

    // 构建 GoodsItem 列表
    fun buildProductModels(): List<GoodsItem> {
        return if (!productDetails.isNullOrEmpty()) {
            productDetails.map { productDetail ->
                val offerDetails = productDetail.oneTimePurchaseOfferDetails
                // Converts micros to units, e.g. 4_990_000 micros gives 4.99; products without
                // one-time offer details get a null price and a null currency text.
                val priceValue = offerDetails?.let { it.priceAmountMicros / 1_000_000.0 }
                val formattedPrice = offerDetails?.formattedPrice

                GoodsItem(
                    productId = "",
                    title = productDetail.name,
                    price = priceValue,
                    currencyType = formattedPrice,
                    productDetails = productDetail
                )
            }
        } else {
            emptyList()
        }
    }
}
