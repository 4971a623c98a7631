package io.legado.app

import android.app.Application
import appcontext.AppContextHolder

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
    }

}
