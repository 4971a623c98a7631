/*
 * Applies one configuration step to its single argument, chosen by the integer type. Type 4 sets a
 * file-handling parameter's mode to FILE. Types 3 and 2 store an Int into a reading-layout setting
 * and post true on the upConfig bus so listeners reload it. Any other type makes a JSON builder
 * tolerant.
 */
package com.raldabex.rhino

import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.file.HandleFileContract
import kotlinx.serialization.json.JsonBuilder

class ScriptConfigAction(
    @JvmField val type: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            4 -> {
                (value as HandleFileContract.HandleFileParam).mode = HandleFileContract.FILE
                Unit
            }
            3 -> {
                ReadBookConfig.titleBottomSpacing = value as Int
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
            2 -> {
                ReadBookConfig.paddingRight = value as Int
                LiveEventBus.get<Boolean>("upConfig").post(true)
            }
            else -> {
                // Tolerant decoding: non-strict syntax is accepted, unknown keys are skipped and
                // invalid values fall back to defaults.
                val builder = value as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                Unit
            }
        }
    }
}
