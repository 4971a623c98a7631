/*
 * Fetches the user's VIP status in the background and keeps it in two mutable fields that other
 * code reads. After a logged-out or successful response, it posts an empty "vip_change" event so
 * that listeners re-read those fields. Other codes and failures are only reported to analytics.
 */
package io.legado.app.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.help.coroutine.Coroutine
import app.network.ApiService

object InitManager {
    /**
     * A getter, so each access calls create2() again; the service is not held in a field.
     */
    private val userApi get() = ApiService.Factory.create2()
    var vip = false
    var vipEnd: String? = null


    fun initVipInfo() {
        Coroutine.async {
            val result = userApi.getVipInfo()
            when (result.code) {
                -100 -> {
                    // not logged in: clear local vip state
                    vip = false
                    vipEnd = null
                    LiveEventBus.get<String>("vip_change").post("")
                }
                0 -> {
                    // If the code is 0 but data is null, the old values stay, yet the event is
                    // still posted.
                    result.data?.let {
                        vip = it.vip
                        vipEnd = it.vipEnd
                    }
                    LiveEventBus.get<String>("vip_change").post("")
                }
                else -> {
                    UmengHelper.sendEventWithAttr(
                        "pay",
                        "url", "[v2/api/user/vip/info] error response: code [${result.code}], msg:[${result.msg}]"
                    )
                }
            }
        }.onError {
            UmengHelper.NetErrorTracker.trackNetError("v2/api/user/vip/info", it.message)
        }
    }
}
