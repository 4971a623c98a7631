package io.legado.app.help.config

import android.content.Context
import androidx.core.content.edit
import appcontext.AppContextHolder

/** Per-source settings, kept in their own preferences file under the source's URL. */
object SourceConfig {

    private val sp by lazy {
        AppContextHolder.context.getSharedPreferences("SourceConfig", Context.MODE_PRIVATE)
    }

    fun removeSource(sourceUrl: String) {
        sp.edit {
            sp.all.keys.filter { it.startsWith(sourceUrl) }.forEach { remove(it) }
        }
    }
}
