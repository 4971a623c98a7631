/*
 * Connects to Google Play Billing, checks one-time purchases and passes each verified one to the
 * payment server before or after consuming it. The constructor starts the billing connection
 * through BillingStateListener, and retryBillingServiceConnection re-posts that start with a
 * doubling delay. refreshPurchases queries in-app purchases and feeds them to processPurchaseList,
 * which checks each purchased item's RSA signature and launches reportAndConsumePurchase. If that
 * server report fails with anything other than a duplicate, consumePurchase consumes locally and
 * reportOnlyOrder reports again, saving the order to the database when that also fails. Both
 * report paths need productDetailsMap to already hold details for the purchase's first product id.
 */
package io.legado.app.ui.pay

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.media3.exoplayer.analytics.i0_2

import analytics.EventLogger

import app.network.ApiService

import appcontext.AppContextHolder

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams

import io.legado.app.data.appDb
import io.legado.app.data.entities.Order
import io.legado.app.ui.googlelogin.GoogleSignInHelper
import io.legado.app.ui.pay.order.PayManager
import io.legado.app.utils.InitManager
import io.legado.app.utils.LogUtils
import io.legado.app.utils.ToastHelper.showToast
import io.legado.app.utils.UmengHelper

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Any of the three array arguments may be null; a null array becomes an empty list.
 */
class BillingSource(
    context: Application,
    inAppProductIdsArray: Array<String>?,
    subsProductIdsArray: Array<String>?,
    autoConsumeProductIdsArray: Array<String>?
) {

    /**
     * Built from AppContextHolder.context, not the constructor's context, which is used only for
     * the listener i0_2. Pending one-time purchases are enabled, so purchases can arrive in a
     * non-purchased state, which processPurchaseList logs and skips.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(AppContextHolder.context)
        .setListener(i0_2(this, context))
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    val inAppProductIds: List<String>

    private val subsProductIds: List<String>


    /**
     * Keyed by product id. reportAndConsumePurchase and reportOnlyOrder look up the purchase's
     * first product here and give up when no entry exists.
     */
    var productDetailsMap = HashMap<String, ProductDetails>()

    var productDetailsList: ArrayList<ProductDetails>? = null

    /**
     * Declared before the init block so it is already built when init calls startConnection.
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val billingListener: BillingStateListener = BillingStateListener(this)

    /**
     * Delay before the next reconnect attempt. Each retryBillingServiceConnection call doubles it,
     * up to MAX_RETRY_DELAY_MS.
     */
    var retryDelayMs = 1000L

    private val payApi = ApiService.Factory.create2()

    /**
     * Purchases whose consume call is still in flight. consumePurchase returns early for a
     * purchase already in the set, so the same purchase is not consumed twice at once.
     */
    private val consumingPurchases: MutableSet<Purchase> = HashSet()


    init {
        // The spread copies the array into a list.
        inAppProductIds = if (inAppProductIdsArray == null) {
            ArrayList()
        } else {
            listOf(*inAppProductIdsArray)
        }

        subsProductIds = if (subsProductIdsArray == null) {
            ArrayList()
        } else {
            listOf(*subsProductIdsArray)
        }

        val productIdsToManuallyConsume = HashSet<String>()
        if (autoConsumeProductIdsArray != null) {
            productIdsToManuallyConsume.addAll(
                listOf(
                    *autoConsumeProductIdsArray
                )
            )
        }

        // Started last, after every property is set, so connection callbacks see a fully
        // initialized instance.
        billingClient.startConnection(billingListener)
    }

    /**
     * Checks and dispatches each purchase on its own, so a pending or rejected item is logged and
     * skipped without stopping the loop. Null input is logged and ignored, and an empty list does
     * nothing.
     */
    fun processPurchaseList(purchases: List<Purchase>?) {
        if (null == purchases) {
            EventLogger.logEvent("processPurchaseList", "", "null == purchases")
            return
        }


        for (purchase: Purchase in purchases) {

            // 订单 JSON 中 purchaseState 为 4 表示 pending
            var purchaseState = purchase.purchaseState

            LogUtils.log("Billing", "processPurchaseList purchase:$purchase， purchaseState：$purchaseState")
            // 1 is the billing library's PURCHASED state. Any other state goes to the else branch
            // and is only logged.
            if (purchaseState == 1) {

                purchaseState = purchase.purchaseState
                LogUtils.log("Billing", "消费的 purchaseState:$purchaseState")

                val originalJson = purchase.originalJson
                // 3、验证购买的item是否是正常的
                val product = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

                var isSigValid = false
                // isSigValid stays false unless originalJson, the key string and the signature are
                // all non-empty and verification succeeds.
                if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(product)) {
                    val dataSignature = purchase.signature
                    if (!TextUtils.isEmpty(dataSignature)) {
                        try {
                            // Key decoding errors are rethrown as IOException and caught below,
                            // which leaves isSigValid false.
                            val publicKey = try {
                                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(product, Base64.DEFAULT)))
                            } catch (e: InvalidKeySpecException) {
                                throw IOException("Invalid key specification: $e")
                            } catch (e: IllegalArgumentException) {
                                throw IOException("Invalid key: $e")
                            }
                            // A signature that is not valid Base64 makes this block yield false,
                            // and so do key or signature errors. NoSuchAlgorithmException is
                            // rethrown unchecked and escapes this method.
                            isSigValid = run {
                                val signatureBytes = try {
                                    Base64.decode(dataSignature, Base64.DEFAULT)
                                } catch (e: IllegalArgumentException) {
                                    return@run false
                                }
                                try {
                                    val signature = Signature.getInstance("SHA1withRSA")
                                    signature.initVerify(publicKey)
                                    // The check runs over the exact bytes of originalJson, so any
                                    // change to that string makes verification fail.
                                    signature.update(originalJson.toByteArray())
                                    signature.verify(signatureBytes)
                                } catch (e: NoSuchAlgorithmException) {
                                    throw RuntimeException(e)
                                } catch (e: InvalidKeyException) {
                                    false
                                } catch (e: SignatureException) {
                                    false
                                }
                            }
                        } catch (e: IOException) {
                            e.message
                        }
                    }
                }

                // A failed check skips only this purchase; nothing is reported or consumed for it.
                if (!isSigValid) {
                    UmengHelper.sendEventWithAttr(
                        "pay",
                        "action",
                        "isSignatureValid fail"
                    )
                    continue
                } else {

                    // 到这一步为止，我们就可以确信这个订单是真实的订单，就可以给用户商品或服务了；
                    GlobalScope.launch {
                        // Each purchase gets its own coroutine, so the caller isn't blocked by
                        // network calls and purchases are reported with no ordering between them.
                        reportAndConsumePurchase(purchase)
                    }
                }
            } else {
                LogUtils.log("Billing", "不做处理的purchaseState:$purchase")
                EventLogger.logEvent(
                    "processPurchaseList",
                    "$purchaseState",
                    "purchase=$purchase"
                )
            }
        }

    }

    /**
     * Queries only INAPP purchases, so subscriptions are not fetched here.
     */
    suspend fun refreshPurchases() {

        // Turns the listener callback into a suspend call: the query always answers the listener,
        // ready or not, so complete.await() resumes.
        val complete = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { billingResult, purchases ->
            complete.complete(Pair(billingResult, purchases))
        }

        val result = complete.await()

        val paymentResponse = result

        // 0 is BillingResponseCode.OK. Any other code logs the debug message and processes
        // nothing.
        if (paymentResponse.first.responseCode != 0) {

            val msg = paymentResponse.first.debugMessage

            EventLogger.logEvent(
                "refreshPurchases",
                paymentResponse.first.responseCode.toString(),
                msg
            )
        } else {
            processPurchaseList(purchases = paymentResponse.second)
        }
    }


    /**
     * Consumes the purchase with Play, then reports it through reportOnlyOrder only if consumption
     * succeeded. A failed consume is logged and nothing is reported.
     */
    suspend fun consumePurchase(purchase: Purchase) {


        UmengHelper.sendEventWithAttr("pay", "action", "clientConsumePurchase")

        // A repeat call for a purchase that is already being consumed returns at once. Membership
        // uses Purchase equality.
        if (consumingPurchases.contains(purchase)) {
            return
        }
        consumingPurchases.add(purchase)

        val purchaseToken = purchase.purchaseToken

        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()


        val completableDeferred = CompletableDeferred<BillingResult>()

        billingClient.consumeAsync(consumeParams) { billingResult, _ ->
            completableDeferred.complete(billingResult)
        }


        val result2 = completableDeferred.await()
        val consumeResponseResult: BillingResult = result2

        // The purchase is removed before the result is checked, so after a failed consume a later
        // call can try again.
        consumingPurchases.remove(purchase)


        if (consumeResponseResult.responseCode != 0) {

            EventLogger.logEvent(
                "google consumePurchase fail",
                consumeResponseResult.responseCode.toString(),
                consumeResponseResult.debugMessage
            )

            UmengHelper.sendEventWithAttr("pay", "action", "clientConsumePurchaseFail")
            return
        } else {

            UmengHelper.sendEventWithAttr("pay", "action", "consumePurchase success")

            reportOnlyOrder(purchase)
        }
    }

    /**
     * Reports an already consumed purchase to the reportOnly endpoint. On success it shows a toast
     * and refreshes VIP info; on a non-duplicate failure it stores the order locally.
     */
    suspend fun reportOnlyOrder(purchase: Purchase) {

        UmengHelper.sendEventWithAttr("pay", "action", "reportOnlyStart")


        // Only the first product id is used, so a purchase with several products is priced by its
        // first.
        val productId = purchase.products.get(0)
        val productDetail = productDetailsMap[productId]
        if (null == productDetail) {

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "uploadServer() count == null || productDetail == null"
            )
            return
        }

        val oneTimePurchaseDetails = productDetail.oneTimePurchaseOfferDetails ?: run {

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "uploadServer() oneTimePurchaseDetails == null"
            )
            return
        }


        val params = JSONObject()

        val account = GoogleSignInHelper.getLastSignedInAccount()

        params.apply {
            put("purchaseOriginalJson", purchase.originalJson)
            put("purchaseSignature", purchase.signature)
            put("email", account?.email ?: "")
            put("productName", productDetail.name)
            // priceAmountMicros counts millionths of the currency unit. For example, 4_990_000
            // becomes 4.99 and is sent as the string "4.99" under the key currency, with the
            // currency code under unit.
            val paidUnitCount = (oneTimePurchaseDetails.priceAmountMicros)
            val paidAmount = paidUnitCount / 1_000_000.0
            val priceAmount = paidAmount.toString()

            put("currency", priceAmount)
            put("unit", oneTimePurchaseDetails.priceCurrencyCode)
            put("packageName", AppContextHolder.context.packageName)
        }

        val body = params.toString().toRequestBody()
        val result = payApi.reportOnly(params = body)

        if (result.code != 0) {

            val msg = result.msg
            // Code 9004 or this message means the server already holds the order, so it is not
            // saved again locally.
            if (result.code == 9004 || msg == "数据重复入库") {
                UmengHelper.sendEventWithAttr("pay", "action", "reportOnly数据重复入库")
            } else {

                // Stores the order in the local database, then calls PayManager.synchronizeOrder.
                saveOrder(
                    productDetail,
                    account?.email ?: "",
                    purchase
                )
                PayManager.synchronizeOrder()
            }

            UmengHelper.sendEventWithAttr(
                "pay", "url",
                "[v1/api/order/reportOnly]" + " error response:" + " code [${result.code}], msg:[$msg]"
            )


            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "reportOnlyFail: code [${result.code}], msg:[$msg]"
            )

        } else {

            AppContextHolder.context.showToast("支付成功", Toast.LENGTH_LONG)
            InitManager.initVipInfo()


            UmengHelper.sendEventWithAttr("pay", "action", "reportOnlySuccess")
        }
    }

    /**
     * Builds an Order row from the purchase and its one-time offer and inserts it. Returns without
     * saving if there is no one-time offer or the order id is null or empty.
     */
    private fun saveOrder(
        productDetail: ProductDetails,
        email: String,
        purchase: Purchase
    ) {

        LogUtils.log("Billing", "saveOrder productDetail:$productDetail")

        val purchaseState = purchase.purchaseState

        LogUtils.log("Billing", "saveOrder purchase:$purchase, purchaseState:$purchaseState")

        val oneTimePurchaseDetails = productDetail.oneTimePurchaseOfferDetails ?: return

        val orderId = purchase.orderId?.takeIf { !TextUtils.isEmpty(it) }
            ?: return



        val productId = productDetail.productId
        val title = productDetail.name
        val productName = productDetail.description


        // purchaseTime is in milliseconds since the epoch.
        val donated_at =
            purchase.purchaseTime
        val token = purchase.purchaseToken




        val json = purchase.originalJson

        val sign = purchase.signature

        val paidUnitCount = (oneTimePurchaseDetails.priceAmountMicros)
        val paidAmount = paidUnitCount / 1_000_000.0
        // Kept as a Double: 4_990_000 micros gives 4.99. The currency field holds this amount and
        // unit holds the currency code, matching the keys sent to the server.
        val priceAmount = paidAmount

        val currency = oneTimePurchaseDetails.priceCurrencyCode

        val order = Order(
            orderId = orderId,
            productId = productId,
            title = title,
            desc = productName,
            purchaseToken = token,
            purchaseTime = donated_at,
            purchaseOriginalJson = json,
            purchaseSignature = sign,
            email = email,
            currency = priceAmount,
            unit = currency
        )

        LogUtils.log("Billing", "saveOrder order:$order")


        // The insert runs synchronously on the calling thread.
        appDb.orderDao.insert(order)

    }

    /**
     * First step after a purchase passes the check: the server both records and consumes it. If
     * the server fails with anything other than a duplicate, the client consumes the purchase
     * itself, which then leads to reportOnlyOrder.
     */
    private suspend fun reportAndConsumePurchase(purchase: Purchase) {

        val productId = purchase.products.get(0)
        val productDetail = productDetailsMap[productId]
        if (null == productDetail) {

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "serverConsume() oneTimePurchaseDetails == null"
            )
            return
        }
        val oneTimePurchaseDetails = productDetail.oneTimePurchaseOfferDetails ?: run {
            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "serverConsume() oneTimePurchaseDetails == null"
            )
            return
        }



        var priceCurrencyCode = oneTimePurchaseDetails.priceCurrencyCode
        var priceAmountMicros = oneTimePurchaseDetails.priceAmountMicros


        val account = GoogleSignInHelper.getLastSignedInAccount()


        val params = JSONObject()

        params.apply {
            put("purchaseOriginalJson", purchase.originalJson)
            put("purchaseSignature", purchase.signature)
            put("email", account?.email ?: "")
            put("productName", productDetail.name)
            val paidUnitCount = priceAmountMicros
            val paidAmount = paidUnitCount / 1_000_000.0
            val priceAmount = paidAmount.toString()

            put("currency", priceAmount)
            put("unit", priceCurrencyCode)
            put("packageName", AppContextHolder.context.packageName)
        }

        val body = params.toString().toRequestBody()

        val result = payApi.reportAndConsume(params = body)




        if (0 != result.code) {

            val msg = result.msg
            // Both values must differ from the duplicate markers. A duplicate response leaves the
            // purchase unconsumed on this path.
            if (result.code != 9004 && msg != "数据重复入库") {
                consumePurchase(purchase)
            }

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "reportAndConsumeFail: code [${result.code}], msg:[$msg]"
            )
        } else {

            AppContextHolder.context.showToast("支付成功", Toast.LENGTH_LONG)
            InitManager.initVipInfo()

            UmengHelper.sendEventWithAttr("pay", "action", "reportAndConsumeSuccess")
        }
    }

    /**
     * Schedules startConnection on the main thread after the current retryDelayMs, then doubles
     * the delay for the next call. The waits run 1000, 2000, 4000 ms and so on; after ten
     * doublings the 1,024,000 ms result is capped at 900,000 ms.
     */
    fun retryBillingServiceConnection() {
        UmengHelper.sendEventWithAttr("pay", "action", "retryBillingServiceConnection")

        mainHandler.postDelayed({
            billingClient.startConnection(billingListener)
        }, retryDelayMs)

        // 增加下次重试的延迟时间
        retryDelayMs = minOf(retryDelayMs * 2, MAX_RETRY_DELAY_MS) // 最大延迟 15 分钟
    }

    companion object {
        /**
         * Shared by all instances and bound to the main looper, so every reconnect attempt runs on
         * the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        private const val MAX_RETRY_DELAY_MS = 15 * 60_000L // 15 分钟

        var lastError: String? = null


        @Volatile
        private var instance: BillingSource? = null

    }

}
