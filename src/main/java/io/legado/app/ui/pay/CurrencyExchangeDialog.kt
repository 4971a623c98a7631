/*
 * Shows a centered popup with a wheel of currency names built from the product list given to
 * setData, preselecting the product whose currency code equals PayPalCountry.resolveCurrencyCode.
 * setData has to run before the popup is created, because onCreate reads mData once to fill the
 * wheel. Confirming stores the chosen product's currency code and posts it on the
 * "currency_change" bus channel, and cancelling only dismisses.
 */
package io.legado.app.ui.pay

import android.content.Context
import android.view.View
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import io.legado.app.R
import io.legado.app.pay.paypal.PayPalCountry
import io.legado.app.pay.paypal.serialization.Product

class CurrencyExchangeDialog(context: Context) : CenterPopupView(context) {

    var mData: List<Product>? = null
    val TAG: String= "CurrencyExchangeDialog"

    //点击事件
    lateinit var cancelView: View
    lateinit var confirmView: View
    lateinit var wheelView: WheelView

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_currency_exchange
    }

    public fun setData(data: List<Product>) {
        mData = data
    }

    override fun onCreate() {
        wheelView = contentView.findViewById(R.id.wheelView)
        //默认选中的币种
        val resolveCurrencyCode = PayPalCountry.resolveCurrencyCode()

        // Stays 0 when no product matches the resolved code, and if several match the last one
        // wins; e.g. codes USD, EUR, JPY with EUR resolved give index 1.
        var defaultIndex = 0

        mData?.let {
            val currencyList: MutableList<String> = mutableListOf()
            it.forEachIndexed { index, product ->
                currencyList.add(product.currencyName)
                if (product.currencyCode == resolveCurrencyCode){
                    defaultIndex = index //获取默认index
                }
            }
            wheelView.setData(currencyList)
            wheelView.setDefaultPosition(defaultIndex)
        }

        cancelView = contentView.findViewById(R.id.main_tv_cancel)
        confirmView = contentView.findViewById(R.id.main_tv_ok)

        cancelView.setOnClickListener { dismiss() }

        confirmView.setOnClickListener {
            val dialog = this
            // With no data set the wheel stays empty and confirm only closes the popup.
            val products = dialog.mData
            if (products != null) {
                // The wheel holds one name per product in list order, so its position indexes
                // mData directly.
                val currencyCode = products[dialog.wheelView.currentPosition].currencyCode
                // The shared value is set before the event is posted, so a receiver reading
                // PayPalCountry.cachedCurrency sees the same code as the payload.
                PayPalCountry.cachedCurrency = currencyCode
                LiveEventBus.get<String>("currency_change").post(currencyCode)
            }
            dialog.dismiss()
        }
    }

}
