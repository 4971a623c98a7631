/*
 * Fetches a startup config from the server and applies it. A successful fetch with data inits
 * WJSdk only when showWeiLi is set and saves showYellow as a preference, while a failed fetch
 * always inits WJSdk. loadConfig reads the lateinit application, so init must set it first.
 */
package io.legado.app.manager

import a.WJSdk
import android.app.Application
import io.legado.app.help.config.AppConfig
import io.legado.app.pay.paypal.ApiResult
import io.legado.app.pay.paypal.PayPalCountry
import io.legado.app.pay.paypal.ServerAPI
import io.legado.app.pay.paypal.serialization.InitConfig
import io.legado.app.utils.putPrefBoolean

object InitConfigManager {
    lateinit var application: Application
    var initConfig : InitConfig? = null
    suspend fun init(application: Application) {
        this.application = application
        // The country lookup starts only after this suspending call returns, whether the fetch
        // succeeded or failed.
        loadConfig()
        PayPalCountry.context = application.applicationContext
        PayPalCountry.loadIpInfo()
    }

    suspend fun loadConfig(){
        // On Failure initConfig stays null.
        when (val result = ServerAPI.initConfig()) {
            is ApiResult.Success -> {
                val data = result.value
                initConfig = result.value
                if (data!=null){
                    if (data.showWeiLi){
                        WJSdk.getInstance().init(application, "YOUR_WJSDK_APP_ID")
                    }

                    AppConfig.run {
                        // A null showYellow is stored as false, so an older true value does not
                        // carry over.
                        application.putPrefBoolean(
                            "show_yellow",
                            data.showYellow ?: false
                        )
                    }
                }
            }

            is ApiResult.Failure -> {
                WJSdk.getInstance().init(application, "YOUR_WJSDK_APP_ID")
            }

        }
    }

}
