package io.legado.app.help.config

import android.content.Context
import androidx.core.content.edit
import appcontext.AppContextHolder

/** Settings kept on this device only, in their own preferences file. */
object LocalConfig {

    private val localConfig by lazy {
        AppContextHolder.context.getSharedPreferences("local", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = localConfig.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        localConfig.edit { putBoolean(key, value) }
    }
}
