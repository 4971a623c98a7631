/*
 * Application entry point. On start it stores the app context for global use, builds the shared
 * app container, starts config loading in the background, then loads VIP info and applies the
 * day/night theme.
 */
package io.legado.app

import android.app.Application
import appcontext.AppContextHolder
import io.legado.app.help.config.ThemeConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.manager.InitConfigManager
import io.legado.app.ui.pay.AppContainer
import io.legado.app.utils.InitManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        appContainer = AppContainer(this)
        Coroutine.async { InitConfigManager.init(this@App) }
        InitManager.initVipInfo()
        ThemeConfig.applyDayNight(this)
    }

    companion object {
        lateinit var appContainer: AppContainer
    }

}
