/*
 * Wraps three unrelated actions in one function object: setting up a JSON builder, applying a
 * reading header padding and broadcasting a config update, or turning a sequence into an iterator.
 */
package io.legado.app.pay.paypal

import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.help.config.ReadBookConfig
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared function object; [id] selects which action [invoke] performs.
 */
class ConfigFunction(val id: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                // Any value other than a JsonBuilder throws ClassCastException; the three flags
                // relax parsing of malformed, extra-key or mistyped input.
                val builder = value as JsonBuilder
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.coerceInputValues = true
                Unit
            }

            1 -> {
                ReadBookConfig.headerPaddingTop = value as Int
                LiveEventBus.get<Boolean>("upConfig").post(true)
                Unit
            }

            else -> (value as Sequence<*>).iterator()
        }
    }
}
