/*
 * Runs the VIP purchase screen: a header for the signed-in Google account, a product list fed by
 * VipShopViewModel LiveData, and a panel for choosing the payment channel. initView asks the view
 * model to load products with a PayPal result listener, then observes products, processing state,
 * payment type and available channels. The channel buttons and the currency bus event replace the
 * product list, and the adapter is refilled from each emission. Paying takes the adapter's
 * selected item and only proceeds for PayPal, while onResume refreshes the header and VIP badge
 * and reprocesses the current intent.
 */
package io.legado.app.ui.pay

import app.ui.callbacks2.LambdaAdapter
import io.legado.app.ui.about.MultiCaseActionLambda
import app.ui.click.ClickDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks2.ActionLambda
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.PageVipShopBinding
import io.legado.app.pay.paypal.PayPalManager
import io.legado.app.pay.paypal.ProductManager
import io.legado.app.ui.googlelogin.GoogleSignInHelper
import io.legado.app.utils.InitManager
import io.legado.app.utils.ToastHelper.showToast
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.startActivity
import io.legado.app.utils.visible
import payment.PayChannel

open class VipShopActivity : VMBaseActivity<PageVipShopBinding, VipShopViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PageVipShopBinding.inflate(layoutInflater)
    }
    public override val viewModel by viewModels<VipShopViewModel>()
    val goodsAdapter = GoodsAdapter()
    var account: GoogleSignInAccount? = null

    var channels: List<String>? = null

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets the handleIntentCoroutine call in onResume, which reads
        // intent, work on this one instead of the launch intent.
        setIntent(intent)
        intent?.let {
            viewModel.execute { handleIntentCoroutine(intent) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a sign-in or sign-out made elsewhere shows here; with no
        // account the header falls back to the login prompt and default avatar.
        account = GoogleSignInHelper.getLastSignedInAccount()
        if (account == null) {
            binding.tvName.text = getString(R.string.click_login)
            binding.tvDes.text = getString(R.string.more_des)
            binding.avatar.setImageResource(R.mipmap.ic_default_head)
        } else {
            binding.tvName.text = account!!.displayName
            binding.tvDes.text = "ID:${account!!.id}"
            binding.avatar.setImageURI(account!!.photoUrl)
        }
        val vip = InitManager.vip
        // The badge is passed !InitManager.vip here and again by the vip_change observer, so both
        // paths apply the same rule.
        binding.ivUserVip.visible(!vip)
        viewModel.execute { handleIntentCoroutine(intent) }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Both bus observers below are bound to this activity's lifecycle, so they stop delivering
        // once it is destroyed.
        super.initData(savedInstanceState)

        // 观察VIP状态变化
        LiveEventBus
            .get("vip_change", String::class.java)
            .observe(this, Observer<String> { binding.ivUserVip.visible(!InitManager.vip) })

        // 观察币种变化
        LiveEventBus
            .get("currency_change", String::class.java)
            .observe(this, Observer<String> {
                // Only the PayPal products are priced per currency; the products observer redraws.
                if (viewModel.paymentType.value == PayChannel.PAYPAL) {
                    // Assigned directly rather than posted, so the products observer gets the new
                    // list right away.
                    viewModel.products.value = ProductManager.getProductsForCurrency()
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The loading animation stays up until the first products emission hides it.
        binding.lottieView.visibility = View.VISIBLE

        binding.productRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.productRecyclerView.adapter = goodsAdapter


        viewModel.run {
            // A failed order creation and every capture result are reported with a toast and an
            // analytics event; a successful capture also calls InitManager.initVipInfo.
            val listener = object: PayPalManager.PayPalListener {
                override fun onCreateOrderFinished(isSuccessful: Boolean) {
                    if (!isSuccessful){
                        this@VipShopActivity.showToast("PayPal创建订单失败，请暂停使用！", Toast.LENGTH_LONG)
                        UmengHelper.sendEventWithAttr("PayPal", "error", "create order fail")
                    }
                }

                override fun onLoadingHidden() {

                }

                override fun onPayFinished(isSuccessful: Boolean) {

                }

                override fun onCaptureFinished(isSuccessful: Boolean) {
                    if (isSuccessful) {
                        this@VipShopActivity.showToast("支付成功", Toast.LENGTH_LONG)
                        InitManager.initVipInfo()
                        UmengHelper.sendEventWithAttr("PayPal", "action", "pay success")
                    } else {
                        this@VipShopActivity.showToast(application.getString(R.string.cancel_order), Toast.LENGTH_LONG)
                        UmengHelper.sendEventWithAttr("PayPal", "action", "pay cancel")
                    }
                }
            }
            // Even if loading finishes before the observers below are attached, LiveData delivers
            // the latest value when they subscribe.
            execute { initProducts(listener) }
            // 订阅商品刷新
            products.observe(this@VipShopActivity) {
                binding.lottieView.visibility = View.GONE
                // The whole list is replaced on every emission, whether it came from loading, a
                // channel switch or a currency change.
                goodsAdapter.items.clear()
                goodsAdapter.items.addAll(it)
                goodsAdapter.notifyDataSetChanged()
            }
            isProcessing.observe(this@VipShopActivity) {
                MultiCaseActionLambda(this@VipShopActivity, 20).invoke(it)
            }
            paymentType.observe(this@VipShopActivity) {
                LambdaAdapter(this@VipShopActivity, 19).invoke(it)
                // Each payment type change closes the channel panel that buyLayout opens.
                binding.payChannelLayout.visibility = View.GONE
            }
            availablePayments.observe(this@VipShopActivity) {
                channels = it
                ActionLambda(this@VipShopActivity, 17).invoke(it)
            }
        }
        binding.commonTitleBar.leftIcon.setOnClickListener { finish() }
        binding.buyLayout.setOnClickListener {
            binding.payChannelLayout.visibility = View.VISIBLE
        }
        binding.nameLayout.setOnClickListener(ClickDispatcher(this, 14))
        binding.btnPay.setOnClickListener {
            // Only the PayPal channel starts a purchase here, for the selected product.
            val product = goodsAdapter.items.getOrNull(goodsAdapter.selectedPosition)
            if (product != null && viewModel.paymentType.value == PayChannel.PAYPAL) {
                viewModel.run { execute { paypalBuyProduct(this@VipShopActivity, product) } }
            }
        }
        binding.commonTitleBar.rightIcon.setOnClickListener {
            val dialog = CurrencyExchangeDialog(this)
            // One tier lists every currency, as PayPalCountry.resolveCurrencyCode reads them.
            dialog.setData(ProductManager.cachedProductList?.month_vip.takeUnless { it.isNullOrEmpty() }
                ?: ProductManager.getDefaultProductList().month_vip.orEmpty())
            // setData above falls back from a missing or empty cached month_vip to the default
            // list's, then to an empty list; it must come before show, since the dialog reads its
            // data when created.
            XPopup.Builder(this).asCustom(dialog).show()
        }
        binding.googleChannelLayout.setOnClickListener {
            viewModel.run {
                // postValue defers both updates to the main thread, so paymentType.value holds the
                // old channel until they land.
                paymentType.postValue(PayChannel.GOOGLE)
                products.postValue(buildProductModels())
            }
        }
        binding.paypalChannelLayout.setOnClickListener {
            val activity = this

            // Switching to PayPal loads the list from the same call the currency_change observer
            // makes.
            activity.viewModel.paymentType.postValue(PayChannel.PAYPAL)
            activity.viewModel.products.postValue(
                ProductManager.getProductsForCurrency()
            )
        }
    }
}
