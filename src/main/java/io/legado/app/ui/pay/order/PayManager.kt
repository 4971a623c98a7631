package io.legado.app.ui.pay.order

import appcontext.appCtx
import io.legado.app.data.appDb
import io.legado.app.data.entities.GooglePurchaseProduct
import io.legado.app.data.entities.Order
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.UmengHelper
import app.network.ApiService
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds sync state that lasts across runs; the three maps are rebuilt at the start of every run.
 */
object PayManager {
    private val api = ApiService.Factory.create2()
    private val localOrders = hashMapOf<String, Order>()
    private val remoteProducts = hashMapOf<String, GooglePurchaseProduct>()
    private val matchedOrders = hashMapOf<String, Order>()
    /**
     * Only a run whose list call returns code 0 can set this false. A failed list call leaves it
     * true, so it schedules no retry.
     */
    private var syncSuccess = true
    /**
     * Doubles after each failed run and is capped at 15 minutes (900,000 ms). The tenth doubling
     * gives 1,024,000 ms, so the cap applies from then on.
     */
    private var retryDelay = 1000L
    /**
     * Retries are posted to the main looper. Each one calls synchronizeOrder again, which starts a
     * new coroutine.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private var syncCount = 1
    private val dateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault())

    fun synchronizeOrder() {
        Coroutine.async {
            localOrders.clear()
            remoteProducts.clear()
            matchedOrders.clear()
            appDb.orderDao.allOrders?.forEach {
                localOrders[it.orderId] = it
            }
            val result = api.listOrders()
            if (result.code == 0) {
                result.data.forEach {
                    remoteProducts[it.orderId] = it
                }
                // Local orders the server already lists are matched by orderId, deleted, and
                // removed from localOrders, so they are never reported again.
                for (order in localOrders) {
                    if (remoteProducts.containsKey(order.key)) {
                        order.value.let {
                            matchedOrders[order.key] = it
                        }
                    }
                }
                for (mo in matchedOrders) {
                    mo.value.let {
                        appDb.orderDao.delete(it)
                        localOrders.remove(mo.key)
                    }
                }
                var process = true
                val orders = arrayListOf<Order>()
                for (entry in localOrders) {
                    orders.add(entry.value)
                }
                // report the oldest purchases first
                orders.sortBy { it.purchaseTime }
                // Each order is reported on its own. A failure does not stop the later orders; it
                // only marks the run as failed.
                orders.forEach { order ->
                    val df = JSONObject()
                    df.put("purchaseOriginalJson", order.purchaseOriginalJson)
                    df.put("purchaseSignature", order.purchaseSignature)
                    df.put("email", order.email)
                    df.put("productName", order.title)
                    df.put("currency", order.currency)
                    df.put("unit", order.unit)
                    df.put("packageName", appCtx.packageName)
                    val data = df.toString().toRequestBody(null)
                    val reportResult = api.reportAndConsume(data)
                    // Only accepted orders are deleted. Rejected ones stay in the database and are
                    // sent again on the next run.
                    if (reportResult.code == 0) {
                        appDb.orderDao.delete(order)
                        UmengHelper.sendEventWithAttr(
                            "pay", "action", "order syn success"
                        )
                    } else if (reportResult.code == -100 || reportResult.code == 9004 || reportResult.msg == "数据重复入库") {
                        // these codes are not treated as a failure
                    } else {
                        process = false
                        UmengHelper.sendEventWithAttr(
                            "pay", "url", "" + "[v1/api/order/reportAndConsume] error response: code [" + reportResult.code.toString() + "], msg:[" + reportResult.msg + "]"
                        )
                    }
                }
                syncSuccess = process
            } else if (result.code != -100) {
                UmengHelper.sendEventWithAttr(
                    "pay", "url", "" + "[syn:v1/api/order/list] error response: code [" + result.code.toString() + "], msg:[" + result.msg + "]"
                )
            }
            // The flag is reset before the retry is posted, so the next run starts clean.
            if (!syncSuccess) {
                syncSuccess = true
                handler.postDelayed({
                    synchronizeOrder()
                }, retryDelay)
                syncCount++
                retryDelay = java.lang.Long.min(retryDelay * 2, 15 * 60 * 1000L)
            }
        }
    }
}
