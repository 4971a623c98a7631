package io.legado.app.help

import appcontext.AppContextHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept for the app's run in memory, and with [put] also across runs.
 */
object CacheManager {

    private val memory = ConcurrentHashMap<String, Any>()

    private val store by lazy {
        AppContextHolder.context.getSharedPreferences("cache", android.content.Context.MODE_PRIVATE)
    }

    fun putMemory(key: String, value: Any) {
        memory[key] = value
    }

    fun getFromMemory(key: String): Any? = memory[key] ?: store.getString(key, null)

    fun put(key: String, value: Any) {
        putMemory(key, value)
        store.edit().putString(key, value.toString()).apply()
    }

}
