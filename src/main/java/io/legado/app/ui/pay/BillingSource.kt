package io.legado.app.ui.pay

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.media3.exoplayer.analytics.i0_2

import appevents.PurchaseLogger

import billing.BillingConfig

import crashshield.CrashShield

import app.network.ApiService

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f0_2
import com.android.billingclient.api.m
import com.android.billingclient.api.m0_2
import com.android.billingclient.api.n
import com.android.billingclient.api.o0_2
import com.android.billingclient.api.q
import com.android.billingclient.api.z_2
import com.facebook.soloader.o

import io.legado.app.App
import io.legado.app.data.appDb
import io.legado.app.data.entities.Order
import io.legado.app.ui.googlelogin.GoogleSignInHelper
import io.legado.app.ui.pay.order.PayManager
import io.legado.app.utils.InitManager
import io.legado.app.utils.LogUtils
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper

import java.io.IOException
import java.math.BigDecimal
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.util.Currency

import tracking.EventLogger

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class BillingSource(
    context: Application,
    inAppProductIdsArray: Array<String>?,
    subsProductIdsArray: Array<String>?,
    autoConsumeProductIdsArray: Array<String>?
) {

    private val billingClient: com.android.billingclient.api.e =
        com.android.billingclient.api.e(BillingConfig(1), App.application(), i0_2(this, context))

    private val inAppProductIds: List<String>

    private val subsProductIds: List<String>


    private var productDetailsMap = HashMap<String, n>()

    private var productDetailsList: ArrayList<n>? = null

    private val billingListener: BillingStateListener = BillingStateListener(this)

    private var retryDelayMs = 1000L

    private val payApi = ApiService.Factory.create2()

    private val consumingPurchases: MutableSet<Purchase> = HashSet()


    /**
     * Null id arrays become empty lists. billingListener is declared above this block, so it is
     * already set when the connection is started at the end.
     */
    init {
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

        billingClient.b(billingListener)
    }

    fun processPurchaseList(purchases: List<Purchase>?) {
        if (null == purchases) {
            EventLogger.logEvent("processPurchaseList", "", "null == purchases")
            return
        }


        // Only purchases whose JSON purchaseState is not 4 go on to verification. A missing
        // purchaseState defaults to 1 and is treated the same as a completed one.
        for (purchase: Purchase in purchases) {

            // 订单 JSON 中 purchaseState 为 4 表示 pending
            var purchaseState = if (purchase!!.c.optInt("purchaseState",
                    1) != 4) 1
            else 2

            LogUtils.log("Billing", "processPurchaseList purchase:$purchase， purchaseState：$purchaseState")
            if (purchaseState == 1) {

                purchaseState = if (purchase.c.optInt("purchaseState",
                        1) != 4) 1
                else 2
                LogUtils.log("Billing", "消费的 purchaseState:$purchaseState")

                val originalJson = purchase.a
                // 3、验证购买的item是否是正常的
                val product = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

                // Stays false on every failure path: empty JSON or signature, bad Base64, an
                // InvalidKeyException or SignatureException, or an IOException. A false result
                // skips the purchase.
                var isSigValid = false
                if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(product)) {
                    val dataSignature = purchase.b
                    if (!TextUtils.isEmpty(dataSignature)) {
                        try {
                            val publicKey = o.o()
                            isSigValid = run {
                                val signatureBytes = try {
                                    Base64.decode(dataSignature, Base64.DEFAULT)
                                } catch (e: IllegalArgumentException) {
                                    return@run false
                                }
                                try {
                                    // NoSuchAlgorithmException is rethrown unchecked. The
                                    // IOException handler does not catch it, so it leaves
                                    // processPurchaseList and stops the rest of the loop.
                                    val signature = Signature.getInstance("SHA1withRSA")
                                    signature.initVerify(publicKey)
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

                // A purchase that fails the check is only logged. It is neither reported nor
                // consumed, so it shows up again on the next refresh.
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

    suspend fun refreshPurchases() {

        // Turns the listener callback into a suspend call. Every branch below must end with
        // responseListener.a(...), or complete.await() never resumes.
        val complete = CompletableDeferred<q>()

        val responseListener: com.android.billingclient.api.f =
            com.android.billingclient.api.f()
        responseListener.a = complete

        // Client not ready: the listener is completed at once with the o0_2.h result and an empty
        // list.
        if (!billingClient.a()) {
            val response = o0_2.h
            billingClient.g(m0_2.a(2, 9, response))
            responseListener.a(
                response, com.google.android.gms.internal.play_billing.h_2.zzk()
            )

        } else if (TextUtils.isEmpty("inapp")) {

            Log.isLoggable("BillingClient", Log.WARN)

            val response = o0_2.d
            billingClient.g(m0_2.a(50, 9, response))
            responseListener.a(
                response, com.google.android.gms.internal.play_billing.h_2.zzk()
            )

        } else {

            // A null from f means the query was not scheduled. The listener is then completed with
            // billingClient.e() so the await below still returns.
            if (billingClient.f(
                    f0_2(
                        0,
                        billingClient,
                        responseListener
                    ), 30000L, com.android.billingclient.api.w_2(0, billingClient, responseListener), billingClient.c()
                ) == null
            ) {
                val response = billingClient.e()
                billingClient.g(m0_2.a(25, 9, response))
                responseListener.a(
                    response, com.google.android.gms.internal.play_billing.h_2.zzk()
                )
            }
        }

        val result = complete.await()

        val paymentResponse = result as q

        // On a non-zero response code the failure is only logged, and no purchases are processed.
        if (paymentResponse.a.a != 0) {

            val msg = paymentResponse.a.b

            EventLogger.logEvent(
                "refreshPurchases",
                paymentResponse.a.a.toString(),
                msg
            )
        } else {
            processPurchaseList(purchases = paymentResponse.b as List<Purchase>?)
        }
    }


    suspend fun consumePurchase(purchase: Purchase) {


        UmengHelper.sendEventWithAttr("pay", "action", "clientConsumePurchase")

        // Keeps the same purchase from being consumed twice at once. The entry is removed after
        // the result arrives, so a later call can consume it again.
        if (consumingPurchases.contains(purchase)) {
            return
        }
        consumingPurchases.add(purchase)

        // Uses the "token" field and falls back to "purchaseToken" when it is missing.
        val purchaseToken = purchase.c.optString(
            "token", purchase.c.optString("purchaseToken")
        ) ?: throw IllegalArgumentException("Purchase token must be set")

        val consumeParams = com.android.billingclient.api.l_2()
        consumeParams.a = purchaseToken


        val completableDeferred = CompletableDeferred<m>()

        val consumeResponseListener = com.android.billingclient.api.g_2()
        consumeResponseListener.a = completableDeferred

        if (!billingClient.a()) {
            val response = o0_2.h
            billingClient.g(m0_2.a(2, 4, response))
            consumeResponseListener.a(response, consumeParams.a)

        } else if (billingClient.f(
                z_2(
                    billingClient,
                    0,
                    consumeParams,
                    consumeResponseListener
                ), 30000L, com.android.billingclient.api.a0_2(
                    billingClient,
                    consumeResponseListener,
                    consumeParams
                ), billingClient.c()
            ) == null
        ) {
            val response = billingClient.e()
            billingClient.g(m0_2.a(25, 4, response))
            consumeResponseListener.a(response, consumeParams.a)
        }


        val result2 = completableDeferred.await()
        val consumeResponseResult: m = result2 as m

        consumingPurchases.remove(purchase)


        // A failed consume returns without reporting. Only a successful consume goes on to
        // reportOnlyOrder.
        if (consumeResponseResult.a.a != 0) {

            EventLogger.logEvent(
                "google consumePurchase fail",
                consumeResponseResult.a.a.toString(),
                consumeResponseResult.a.b
            )

            UmengHelper.sendEventWithAttr("pay", "action", "clientConsumePurchaseFail")
            return
        } else {

            UmengHelper.sendEventWithAttr("pay", "action", "consumePurchase success")

            reportOnlyOrder(purchase)
        }
    }

    suspend fun reportOnlyOrder(purchase: Purchase) {

        UmengHelper.sendEventWithAttr("pay", "action", "reportOnlyStart")


        // Only the first product id is used, and get(0) throws on an empty list. The product must
        // already be in productDetailsMap, or the report is dropped with an event.
        val productId = purchase.a().get(0)
        val productDetail = productDetailsMap[productId]
        if (null == productDetail) {

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "uploadServer() count == null || productDetail == null"
            )
            return
        }

        val oneTimePurchaseDetails = productDetail.a() ?: run {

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
            put("purchaseOriginalJson", purchase.a)
            put("purchaseSignature", purchase.b)
            put("email", account?.d ?: "")
            put("productName", productDetail.f)
            val paidUnitCount = (oneTimePurchaseDetails.a)
            // Prices come in micros. For example, 4_990_000 / 1_000_000.0 = 4.99, which is sent as
            // the string "4.99".
            val paidAmount = paidUnitCount / 1_000_000.0
            val priceAmount = paidAmount.toString()

            // In this payload "currency" carries the decimal amount and "unit" carries the
            // currency code from oneTimePurchaseDetails.b.
            put("currency", priceAmount)
            put("unit", oneTimePurchaseDetails.b)
            put("packageName", App.application().packageName)
        }

        val body = params.toString().toRequestBody()
        val result = payApi.reportOnly(body = body)

        if (result.code != 0) {

            val msg = result.msg
            // Code 9004 or the duplicate message means the order is already recorded, so nothing
            // is saved locally. Any other failure stores the order and then calls
            // PayManager.synchronizeOrder().
            if (result.code == 9004 || msg == "数据重复入库") {
                UmengHelper.sendEventWithAttr("pay", "action", "reportOnly数据重复入库")
            } else {

                saveOrder(
                    productDetail,
                    account?.d ?: "",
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

            ToastHelper.showToast(App.application(), "支付成功", Toast.LENGTH_LONG)
            InitManager.initVipInfo()


            UmengHelper.sendEventWithAttr("pay", "action", "reportOnlySuccess")
        }
    }

    private fun saveOrder(
        productDetail: n,
        email: String,
        purchase: Purchase
    ) {

        LogUtils.log("Billing", "saveOrder productDetail:$productDetail")

        val purchaseState = if (purchase!!.c.optInt("purchaseState",
                1) != 4) 1
        else 2

        LogUtils.log("Billing", "saveOrder purchase:$purchase, purchaseState:$purchaseState")

        // The order is not stored when there are no one-time purchase details or the orderId is
        // empty. No event is logged in either case.
        val oneTimePurchaseDetails = productDetail.a() ?: return

        val orderId = purchase.c.optString("orderId").takeIf { !TextUtils.isEmpty(it) }
            ?: return



        val productId = productDetail.c
        val title = productDetail.f
        val productName = productDetail.g


        // optLong gives 0 when purchaseTime is absent.
        val donated_at =
            purchase.c.optLong("purchaseTime")
        val token = purchase.c.optString("token", purchase.c.optString("purchaseToken"))




        val json = purchase.a

        val sign = purchase.b

        val paidUnitCount = (oneTimePurchaseDetails.a)
        // Stored as a Double in major units. For example, 1_990_000 micros gives 1.99.
        val paidAmount = paidUnitCount / 1_000_000.0
        val priceAmount = paidAmount

        val currency = oneTimePurchaseDetails.b

        val order = Order(
            orderId = orderId,
            productId = productId,
            title = title,
            productName = productName,
            token = token,
            donated_at = donated_at,
            remark = "",
            json = json,
            sign = sign,
            email = email,
            priceAmount = priceAmount,
            currency = currency
        )

        LogUtils.log("Billing", "saveOrder order:$order")


        appDb.orderDao.insert(order)

    }

    private suspend fun reportAndConsumePurchase(purchase: Purchase) {

        val productId = purchase.a().get(0)
        val productDetail = productDetailsMap[productId]
        if (null == productDetail) {

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "serverConsume() oneTimePurchaseDetails == null"
            )
            return
        }
        val oneTimePurchaseDetails = productDetail.a() ?: run {
            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "serverConsume() oneTimePurchaseDetails == null"
            )
            return
        }



        // The analytics purchase event is logged only when an activity is on top. The nested
        // CrashShield guards keep a logging failure from stopping the server report.
        val currentActivity =
            if (App.ActivityTracker.topActivity != null) App.ActivityTracker.topActivity!!.get() else null

        var priceCurrencyCode = oneTimePurchaseDetails.b
        var priceAmountMicros = oneTimePurchaseDetails.a
        if (currentActivity != null) {
            val priceAmount = BigDecimal(priceAmountMicros / 1_000_000.0)
            val purchaseLogger = PurchaseLogger(currentActivity, null)
            val currency = Currency.getInstance(priceCurrencyCode)

            if (!CrashShield.isObjectCrashing(purchaseLogger)) {
                try {
                    if (!CrashShield.isObjectCrashing(purchaseLogger)) {
                        try {
                            if (!CrashShield.isObjectCrashing(PurchaseLogger::class.java)) {
                                try {
                                    purchaseLogger.logPurchase(priceAmount, currency, null, false, null)
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(PurchaseLogger::class.java, e)
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(purchaseLogger, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(purchaseLogger, e)
                }
            }
        }


        val account = GoogleSignInHelper.getLastSignedInAccount()


        val params = JSONObject()

        params.apply {
            put("purchaseOriginalJson", purchase.a)
            put("purchaseSignature", purchase.b)
            put("email", account?.d ?: "")
            put("productName", productDetail.f)
            val paidUnitCount = priceAmountMicros
            val paidAmount = paidUnitCount / 1_000_000.0
            val priceAmount = paidAmount.toString()

            put("currency", priceAmount)
            put("unit", priceCurrencyCode)
            put("packageName", App.application().packageName)
        }

        val body = params.toString().toRequestBody()

        val result = payApi.reportAndConsume(body = body)




        // On any failure other than a duplicate, the purchase is consumed locally, and
        // consumePurchase then reports it through reportOnlyOrder. A duplicate is neither consumed
        // nor retried.
        if (0 != result.code) {

            val msg = result.msg
            if (result.code != 9004 && msg != "数据重复入库") {
                consumePurchase(purchase)
            }

            UmengHelper.sendEventWithAttr(
                "pay",
                "action",
                "reportAndConsumeFail: code [${result.code}], msg:[$msg]"
            )
        } else {

            // Shown only after the server accepts the report. VIP info is then reloaded.
            ToastHelper.showToast(App.application(), "支付成功", Toast.LENGTH_LONG)
            InitManager.initVipInfo()

            UmengHelper.sendEventWithAttr("pay", "action", "reportAndConsumeSuccess")
        }
    }

    private fun retryBillingServiceConnection() {
        UmengHelper.sendEventWithAttr("pay", "action", "retryBillingServiceConnection")

        // The reconnect runs on the main looper after the current delay. The delay is doubled only
        // after this post, so the first retry waits 1000 ms.
        mainHandler.postDelayed({
            billingClient.b(billingListener)
        }, retryDelayMs)

        // 增加下次重试的延迟时间
        retryDelayMs = minOf(retryDelayMs * 2, MAX_RETRY_DELAY_MS) // 最大延迟 15 分钟
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * 900_000 ms.
         */
        private const val MAX_RETRY_DELAY_MS = 15 * 60_000L // 15 分钟

        private var lastError: String? = null


        @Volatile
        private var instance: BillingSource? = null

    }

}
