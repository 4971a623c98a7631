/*
 * Runs a PayPal web checkout for a goods item. start asks the app server to create a
 * capture-intent order and stores its id in this object. It then opens PayPal's browser checkout
 * through a client built for the live environment. Later intents go to handleIntent, which either
 * finishes the browser flow and then captures, or captures directly. Results reach the listener
 * callbacks, and failures are sent as UmengHelper events after the server's error body is parsed.
 * orderId and isHandled gate repeated handling, and only captureOrder resets both afterwards.
 */
package io.legado.app.pay.paypal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.paypal.android.corepayments.CoreConfig
import com.paypal.android.corepayments.Environment
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFinishStartResult
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import io.legado.app.pay.paypal.serialization.Amount
import io.legado.app.pay.paypal.serialization.CommonError
import io.legado.app.pay.paypal.serialization.OrderIntent
import io.legado.app.pay.paypal.serialization.OrderRequestBody
import io.legado.app.pay.paypal.serialization.PaypalError
import io.legado.app.pay.paypal.serialization.PurchaseUnit
import io.legado.app.ui.pay.PayPalCallbackAdapter
import io.legado.app.utils.LogUtils
import io.legado.app.utils.UmengHelper
import goods.GoodsItem

object PayPalManager {

    /**
     * handleIntent treats an intent as the browser's return only when its data URI has exactly
     * this scheme.
     */
    private const val PAYPAL_RETURN_URI_SCHEME = "changting-return-url"

    /**
     * Every call goes through a safe call, so when this is null the steps still run but no UI is
     * notified.
     */
    var listener: PayPalCallbackAdapter? = null
    /**
     * Set by start and read by completeAuthChallenge, so finishing the browser flow needs a start
     * call first in this process.
     */
    var webClient: PayPalWebCheckoutClient? = null
    /**
     * Holds the order id from createOrder. handleIntent does nothing while this is null or empty.
     */
    var orderId: String? = null
    /**
     * Latch set before any work starts, so a second call made before captureOrder resets it
     * returns at once.
     */
    var isHandled = false

    suspend fun handleIntent(intent: Intent) {
        LogUtils.log("msg", "handleIntent orderId：$orderId")
        if (isHandled) {
            return
        }
        if (orderId.isNullOrEmpty()) {
            return
        }
        isHandled = true
        val action = intent.action
        val uri: Uri? = intent.data
        // 判断是否是浏览器跳转
        if ((Intent.ACTION_VIEW == action) && (uri != null) && PAYPAL_RETURN_URI_SCHEME == uri.scheme) {
            completeAuthChallenge(intent)
            val scheme = uri.scheme
            val host = uri.host
            val path = uri.path
            val queryParams = uri.queryParameterNames
        } else {
            UmengHelper.sendEventWithAttr("PayPal", "action", "capture not from Browser")
            // The null-or-empty check above is what this assertion relies on.
            captureOrder(orderId!!)
        }
    }

    /**
     * 启动
     * @param activity
     * @param item
     */
    suspend fun start(activity: Activity, item: GoodsItem, clientId: String) {
        // createOrder yields null for every failure path, including exceptions, and that null
        // lands in the else branch below.
        orderId = createOrder(item)
        LogUtils.log("msg", "start order：$orderId")
        val id = orderId
        if (id != null) {
            listener?.onLoadingHidden()
            // A new client replaces any earlier one on each start. The order id passed to the
            // request is the one the server just created.
            webClient = PayPalWebCheckoutClient(
                activity, CoreConfig(
                    clientId,
                    Environment.LIVE
                )
            )
            val request = PayPalWebCheckoutRequest(id)
            webClient?.let { client ->
                // 启动网页支付流程
                client.start(
                    activity,
                    request,
                    PayPalResultCallback()
                )
            } ?: UmengHelper.sendEventWithAttr("PayPal", "error", "createOrder mOrderId 为空")
        } else {
            UmengHelper.sendEventWithAttr("PayPal", "error", "createOrder mOrderId 为空")
        }
    }

    /**
     * 创建order
     * @param item
     */
    private suspend fun createOrder(item: GoodsItem): String? {
        try {
            listener?.onLoadingHidden()
            // A null currencyCode throws here. The catch below handles it and createOrder returns
            // null without calling onCreateOrderFinished. The price is sent as the text from its
            // toString().
            val price = Amount(item.currencyCode!!, item.price.toString())
            val unit = PurchaseUnit(price)
            val orderBody = OrderRequestBody(
                intent = OrderIntent.CAPTURE,
                productId = item.customId ?: "",
                productName = item.description ?: "",
                purchaseUnits = listOf(unit)
            )
            val response = ServerAPI.paypalCreateOrder(orderBody)
            when (response) {
                is ApiResult.Success -> {
                    // A successful response with a null or empty id still counts as a failed
                    // creation.
                    var orderId = response.value.id
                    if (orderId.isNullOrEmpty()) {
                        UmengHelper.sendEventWithAttr(
                            "PayPal",
                            "error",
                            "create oder success, but order is empty"
                        )
                        listener?.onCreateOrderFinished(false)
                        return null
                    } else {
                        listener?.onCreateOrderFinished(true)
                        return orderId
                    }
                }

                is ApiResult.Failure -> {
                    listener?.onCreateOrderFinished(false)
                    UmengHelper.sendEventWithAttr("PayPal", "error", "create oder error")
                    val errorBody = response.body
                    // PaypalError is reported only when its details are non-empty, and then only
                    // the first entry. Otherwise parsing falls through to CommonError, and if
                    // neither parses nothing extra is logged.
                    if (errorBody != null) {
                        // errorBody返回的数据 解析成PayPalError数据
                        PaypalError.formatErrorJson(errorBody)?.apply {
                            if (!details.isNullOrEmpty()) {
                                UmengHelper.sendEventWithAttr(
                                    "PayPal", "error", "create error issue:" + details[0].issue
                                            + ", des:" + details[0].description
                                )
                                return null
                            }
                        }
                        // errorBody返回的数据 解析成CommonError数据
                        CommonError.formatErrorJson(errorBody)?.apply {
                            UmengHelper.sendEventWithAttr(
                                "PayPal", "error",
                                "create error msg:${msg}, code:${code}"
                            )

                            return null
                        }
                    }
                    return null
                }
            }
        } catch (e: Exception) {
            // Exceptions end up here and are only logged, so the listener gets no create result on
            // this path.
            LogUtils.log("msg", "order 创建 发生异常：${e.message}")
        }
        return null
    }


    /**
     * capture order
     * @param orderId
     */
    private suspend fun captureOrder(orderId: String) {
        val response =
            ServerAPI.paypalCaptureOrder(orderId)
        // The loading state is hidden before the capture result is reported, on both branches.
        listener?.onLoadingHidden()
        when (response) {
            // 成功
            is ApiResult.Success -> {
                listener?.onCaptureFinished(true)
            }

            is ApiResult.Failure -> {
                listener?.onCaptureFinished(false)
                val errorBody = response.body
                UmengHelper.sendEventWithAttr("PayPal", "error", "capture oder error")
                if (errorBody != null) {
                    // errorBody返回的数据 解析成PayPalError数据
                    val paypalError = PaypalError.formatErrorJson(errorBody)
                    // As in createOrder, CommonError is tried only when no PaypalError with
                    // details was parsed.
                    if (paypalError != null && !paypalError.details.isNullOrEmpty()) {
                        UmengHelper.sendEventWithAttr(
                            "PayPal", "error", "capture error issue:" + paypalError.details[0].issue
                                    + ", des:" + paypalError.details[0].description
                        )
                    } else {
                        // errorBody返回的数据 解析成CommonError数据
                        CommonError.formatErrorJson(errorBody)?.apply {
                            UmengHelper.sendEventWithAttr(
                                "PayPal", "error",
                                "capture error msg:${msg}, code:${code}"
                            )
                        }
                    }
                }
            }
        }
        // The order and latch are cleared whether capture succeeded or failed, which lets
        // handleIntent accept a new order.
        this.orderId = null
        isHandled = false
    }

    /**
     * 完成认证
     * @param intent
     */
    private suspend fun completeAuthChallenge(intent: Intent) {
        // With no client from start, the browser return is dropped and no capture happens.
        val client = webClient ?: return
        // The client parses the browser's return against its saved auth state and clears that
        // state once the flow succeeded, was cancelled or failed.
        val result = client.finishStart(intent)
        result?.let {
            when (result) {
                is PayPalWebCheckoutFinishStartResult.Success -> {
                    try {
                        // If captureOrder throws, its reset of orderId and isHandled never runs.
                        // The exception is only logged.
                        captureOrder(orderId!!)
                    } catch (e: Exception) {
                        LogUtils.log("msg", "order 发生异常：${e.message}")
                    }
                }

                is PayPalWebCheckoutFinishStartResult.Canceled -> {
                    Exception("USER CANCELED")
                }

                else -> {

                }
            }
        }

    }

    /**
     * onPayFinished is never called from this object. The other three callbacks are called on the
     * listener field above.
     */
    interface PayPalListener {
        fun onLoadingHidden()
        fun onCaptureFinished(success: Boolean)
        fun onPayFinished(success: Boolean)
        fun onCreateOrderFinished(success: Boolean)
    }
}
