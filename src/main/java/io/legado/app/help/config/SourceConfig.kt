package io.legado.app.help.config

import android.content.Context
import appcontext.AppContextHolder

/** Settings kept per book source, keyed "<source url>_<name>". */
object SourceConfig {

    private val prefs by lazy {
        AppContextHolder.context.getSharedPreferences("SourceConfig", Context.MODE_PRIVATE)
    }

    /** Drops every setting kept for the source [origin]. */
    fun removeSource(origin: String) {
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith("${origin}_") }.forEach { editor.remove(it) }
        editor.apply()
    }
}
