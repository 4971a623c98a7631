/*
 * Keeps the list of saved colour themes and applies them. The list is loaded lazily from a JSON
 * file in app storage, falling back to an asset copy. addConfig edits that in-memory list and
 * rewrites the file. applyConfig writes one theme's colours under day or night keys, sets the
 * night flag, then switches AppCompat's night mode from that flag.
 */
package io.legado.app.help.config

import android.content.Context
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import appcontext.AppContextHolder
import com.google.gson.reflect.TypeToken
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.putPrefBoolean
import io.legado.app.utils.putPrefString
import java.io.File

object ThemeConfig {

    private val configFile: File
        get() = File(AppContextHolder.context.filesDir, "themeConfig.json")

    /** The saved themes: the user's file, else the defaults shipped in assets. */
    val configList: ArrayList<Config> by lazy {
        // A user file that exists always wins, even if it fails to parse. The asset copy is read
        // only when the file is absent, and a bad parse of either gives an empty list.
        val json = configFile.takeIf { it.exists() }?.readText()
            ?: runCatching {
                AppContextHolder.context.assets.open("defaultData${File.separator}themeConfig.json")
                    .bufferedReader().use { it.readText() }
            }.getOrNull()
        val list: List<Config>? = json?.let {
            runCatching {
                GsonUtils.gson.fromJson<List<Config>>(it, object : TypeToken<List<Config>>() {}.type)
            }.getOrNull()
        }
        ArrayList(list ?: emptyList())
    }

    fun isDarkTheme(): Boolean = AppConfig.isNightTheme

    /** Switches day/night mode to [AppConfig.isNightTheme]; AppCompat recreates the screens. */
    fun applyDayNight(context: Context) {
        AppCompatDelegate.setDefaultNightMode(
            if (AppConfig.isNightTheme) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /** Saves [config]'s colours for its mode and turns that mode on. */
    fun applyConfig(context: Context, config: Config) {
        // Day and night colours live under separate key sets; e.g. a night theme writes
        // colorNightPrimary and leaves colorDayPrimary untouched.
        val prefix = if (config.isNightTheme) "colorNight" else "colorDay"
        context.putPrefString("${prefix}Primary", config.primaryColor)
        context.putPrefString("${prefix}Accent", config.accentColor)
        context.putPrefString("${prefix}Background", config.backgroundColor)
        context.putPrefString("${prefix}BottomBackground", config.bottomBackground)
        // The flag must be written before applyDayNight, which reads it back through
        // AppConfig.isNightTheme to pick the mode.
        context.putPrefBoolean("isNightTheme", config.isNightTheme)
        applyDayNight(context)
    }

    @Keep
    data class Config(
        var themeName: String,
        var isNightTheme: Boolean,
        var primaryColor: String,
        var accentColor: String,
        var backgroundColor: String,
        var bottomBackground: String
    )

    /** Adds [config], replacing a saved theme of the same name, and saves the list. */
    fun addConfig(config: Config) {
        /**
         * Removing first keeps theme names unique; a replaced theme moves to the end of the list.
         */
        configList.removeAll { it.themeName == config.themeName }
        configList.add(config)
        configFile.writeText(GsonUtils.gson.toJson(configList))
    }

}
