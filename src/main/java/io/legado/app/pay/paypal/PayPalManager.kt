package io.legado.app.pay.paypal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.braintreepayments.api.BrowserSwitchException
import com.paypal.android.corepayments.PayPalSDKError
import com.paypal.android.paypalwebpayments.d
import io.legado.app.pay.paypal.serialization.Amount
import io.legado.app.pay.paypal.serialization.CommonError
import io.legado.app.pay.paypal.serialization.OrderIntent
import io.legado.app.pay.paypal.serialization.OrderRequestBody
import io.legado.app.pay.paypal.serialization.PaypalError
import io.legado.app.pay.paypal.serialization.PurchaseUnit
import io.legado.app.ui.pay.PayPalCallbackAdapter
import io.legado.app.utils.UmengHelper
import goods.GoodsItem

object PayPalManager {

    private const val PAYPAL_RETURN_URI_SCHEME = "changting-return-url"

    var listener: PayPalCallbackAdapter? = null
    var webClient: com.paypal.android.paypalwebpayments.c_2? = null
    var orderId: String? = null
    var isHandled = false

    suspend fun handleIntent(intent: Intent) {
        android.support.v4.media.session.e.l("handleIntent orderId：", orderId, "msg")
        if (isHandled) {
            return
        }
        // With no order in progress, the intent is ignored without setting isHandled.
        if (orderId.isNullOrEmpty()) {
            return
        }
        // Set before any suspending call, so a second intent arriving while this one is being
        // processed returns at the check above and cannot capture the same order twice.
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
            // orderId was checked as non-empty above, and no suspension happens in between.
            captureOrder(orderId!!)
        }
    }

    /**
     * 启动
     * @param activity
     * @param item
     */
    suspend fun start(activity: Activity, item: GoodsItem, clientId: String) {
        // createOrder returns null on every failure path, so start only logs and does not open the
        // web flow.
        orderId = createOrder(item)
        android.support.v4.media.session.e.l("start order：", orderId, "msg")
        val id = orderId
        if (id != null) {
            listener?.onLoadingHidden()
            // A new client is built on each start, always against the LIVE environment.
            webClient = com.paypal.android.paypalwebpayments.c_2(
                activity, com.paypal.android.corepayments.b_2(
                    clientId,
                    com.paypal.android.corepayments.c_2.LIVE
                )
            )
            val request = com.paypal.android.paypalwebpayments.f(id)
            webClient?.let { client ->
                // 在客户端的协程作用域中启动网页支付流程
                com.facebook.soloader.o.x(
                    client.f_3,
                    null,
                    null,
                    com.paypal.android.paypalwebpayments.b_2(
                        client,
                        request,
                        activity,
                        PayPalResultCallback(),
                        null
                    ),
                    3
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
            // A null currencyCode throws here. The catch below turns that into a null order.
            val price = Amount(item.currencyCode!!, item.price.toString())
            val unit = PurchaseUnit(price)
            val orderBody = OrderRequestBody(
                intent = OrderIntent.CAPTURE,
                customId = item.customId ?: "",
                description = item.description ?: "",
                purchase_units = listOf(unit)
            )
            val response = ServerAPI.safeCall(CreateOrderSuspend(orderBody))
            when (response) {
                is ApiResult.Success -> {
                    // This local shadows the orderId property. The caller stores the returned
                    // value.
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
                    if (errorBody != null) {
                        // errorBody返回的数据 解析成PayPalError数据
                        PaypalError.formatErrorJson(errorBody)?.apply {
                            // A PayPal error with details takes precedence, and only its first
                            // detail is reported. Otherwise the body is parsed as a CommonError.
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
            android.support.v4.media.session.e.l("order 创建 发生异常：", e.message, "msg")
        }
        return null
    }


    /**
     * capture order
     * @param orderId
     */
    private suspend fun captureOrder(orderId: String) {
        val response =
            ServerAPI.safeCall(PaypalCaptureOrderSuspend(orderId))
        // Loading is hidden whatever the capture outcome.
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
        // Clearing orderId and isHandled here is the only reset in this object, so the next
        // handleIntent can act on a new order. It runs after both success and failure.
        this.orderId = null
        isHandled = false
    }

    /**
     * 完成认证
     * @param intent
     */
    private suspend fun completeAuthChallenge(intent: Intent) {
        // Without a web client, the browser result is not processed.
        val client = webClient ?: return
        val config = client.c.b as com.paypal.android.corepayments.o
        // Without a saved auth state, result stays null, so the auth state is not cleared and no
        // capture starts.
        val authStateStr = config.a["PayPal.AUTH_STATE"]
        val result = authStateStr?.let {
            val data = intent.data
            val noResult = m0.b_2.b_3.a
            // 根据保存的认证状态解析浏览器返回的结果
            val switchResult: m0.b_2 = if (data != null) {
                val returnUri = intent.data
                try {
                    val request = m0.c_2.a(authStateStr)
                    if (returnUri != null) {
                        val appLinkUri = request.e
                        // The return URI matches if its scheme equals request.d ignoring case, or
                        // if its scheme and host both equal those of request.e exactly.
                        val matches = returnUri.scheme?.equals(request.d, ignoreCase = true) == true ||
                                (appLinkUri != null && returnUri.scheme!! == appLinkUri.scheme
                                        && returnUri.host!! == appLinkUri.host)
                        if (matches) {
                            m0.b_2.c_2(returnUri, request)
                        } else {
                            noResult
                        }
                    } else {
                        noResult
                    }
                } catch (e: BrowserSwitchException) {
                    // The checked browser-switch exception is rethrown unchecked, so it propagates
                    // out of handleIntent.
                    throw RuntimeException(e)
                }
            } else {
                noResult
            }
            when (switchResult) {
                is m0.b_2.c_2 -> {
                    // Only a switch result whose status value is 3 goes on to read the order info
                    // and return URI.
                    if (switchResult.b != 3) {
                        d.c_2.a
                    } else {
                        val infoJson = switchResult.c
                        if (infoJson == null) {
                            d.b_2(md.a_2.a)
                        } else {
                            val paypalOrderId = infoJson.optString("order_id")
                            val uri = switchResult.a
                            val mark = uri.getQueryParameter("opType")
                            // opType=cancel is checked before PayerID, so a cancelled return
                            // counts as cancelled even when PayerID is present.
                            if (mark == "cancel") {
                                d.a_2()
                            } else {
                                val paypalPayerId = uri.getQueryParameter("PayerID")
                                // Success needs both a non-blank order_id from the saved info and
                                // a non-blank PayerID in the return URI.
                                if (paypalOrderId.isNullOrBlank() || paypalPayerId.isNullOrBlank()) {
                                    d.b_2(md.a_2.b)
                                } else {
                                    d.d_2()
                                }
                            }
                        }
                    }
                }

                is m0.b_2.a_2 -> {
                    // an error occurred
                    PayPalSDKError(0, "Browser switch failed", null, null)
                    d.b_2()
                }

                else -> d.c_2.a
            }
        }
        // The saved auth state is cleared after a success, cancel or failure outcome and kept in
        // every other case.
        result?.let {
            val succeed = it is d.d_2
            val cancelled = it is d.a_2
            val config = client.c.b as com.paypal.android.corepayments.o
            val ok = client.a
            when {
                succeed -> {
                    ok.e(ld.a_2.SUCCEEDED, client.g)
                    // clear the auth state when the flow succeeds
                    config.a.clear()
                }

                cancelled -> {
                    ok.e(ld.a_2.CANCELED, client.g)
                    // clear the auth state when the flow cancels
                    config.a.clear()
                }

                it is d.b_2 -> {
                    ok.e(ld.a_2.FAILED, client.g)
                    // clear the auth state when the flow fails to parse
                    config.a.clear()
                }

                it == d.c_2.a -> {
                }
            }
        }
        // A capture starts only after the success outcome. Its exceptions are logged and not
        // rethrown.
        result?.let {
            when (result) {
                is d.d_2 -> {
                    try {
                        captureOrder(orderId!!)
                    } catch (e: Exception) {
                        android.support.v4.media.session.e.l("order 发生异常：", e.message, "msg")
                    }
                }

                is d.a_2 -> {
                    Exception("USER CANCELED")
                }

                else -> {

                }
            }
        }

    }

    interface PayPalListener {
        fun onLoadingHidden()
        fun onCaptureFinished(success: Boolean)
        fun onPayFinished(success: Boolean)
        fun onCreateOrderFinished(success: Boolean)
    }
}
