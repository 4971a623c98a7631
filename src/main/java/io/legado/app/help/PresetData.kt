/*
 * Loads the preset reading layouts once, on first access, from a JSON array in the app assets.
 */
package io.legado.app.help

import appcontext.AppContextHolder
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.utils.GsonUtils

/** Preset reading layouts shipped in the assets (defaultData/readConfig.json); none when absent. */
object PresetData {

    val readConfigs: List<ReadBookConfig.Config> by lazy {
        // Any failure, whether a missing asset or JSON that does not parse, becomes an empty list,
        // and being lazy that result is kept.
        runCatching {
            val json = AppContextHolder.context.assets.open("defaultData/readConfig.json")
                .bufferedReader().use { it.readText() }
            GsonUtils.gson.fromJson(json, Array<ReadBookConfig.Config>::class.java).toList()
        }.getOrDefault(emptyList())
    }
}
