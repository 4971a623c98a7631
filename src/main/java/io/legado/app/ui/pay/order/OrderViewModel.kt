package io.legado.app.ui.pay.order

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Order
import io.legado.app.utils.UmengHelper
import app.network.ApiService

class OrderViewModel(application: Application) : BaseViewModel(application) {
    val orders = MutableLiveData<List<OrderAdapter.OrderItem>>()
    val repository = ApiService.Factory.create2()  // 初始化 ApiService 实例

    fun init() {
        execute {
            val itemList = mutableListOf<OrderAdapter.OrderItem>()

            // A null result from the DAO adds no local orders, and the list is still posted.
            appDb.orderDao.allOrders?.let { dbOrders ->
                dbOrders.forEach { order ->
                    itemList.add(
                        OrderAdapter.OrderItem(order, "db")
                    )
                }
            }

            val result = repository.listOrders()

            // A code of 0 means success; any other code is reported as an analytics event, and
            // only local orders are shown.
            if (result.code == 0) {
                // If converting one network order throws, the orders already added are kept, the
                // rest are dropped, and local orders are unaffected.
                try {
                    result.data.forEach { item ->
                        with(item) {
                            itemList.add(
                                OrderAdapter.OrderItem(
                                    Order(
                                        0L,
                                        orderId,
                                        productId,
                                        productName,
                                        "",
                                        purchaseToken,
                                        purchaseTimeMillis.toLong(),
                                        endDate,
                                        "",
                                        "",
                                        userEmail ?: "",
                                        currency.toDouble(),
                                        unit,
                                    ), "net")
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            } else {
                UmengHelper.sendEventWithAttr(
                    "pay",
                    "url",
                    "[ViewModel:v1/api/order/list] error response: code [${result.code}], msg:[${result.msg}]"
                )
            }

            if (itemList.size > 1) {
                // Newest first: purchase times 2000 and 1000 end up in that order.
                itemList.sortWith { oldItem, newItem ->
                    newItem.order.purchaseTime.compareTo(oldItem.order.purchaseTime)
                }
            }

            orders.postValue(itemList)
        }
    }
}
