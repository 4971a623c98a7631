/*
 * Decodes an error JSON body into a code and message pair, returning null instead of throwing
 * whenever decoding fails.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 通用错误解析。
 */
class CommonError(val code: Int, val msg: String) {
    companion object {
        /**
         * 解析错误 JSON，失败时返回 null。
         */
        fun formatErrorJson(errorJson: String): CommonError? {
            // Extra fields in the error body are skipped, and invalid values fall back to defaults
            // where one exists.
            val json = Json {
                isLenient = true
                ignoreUnknownKeys = true
                coerceInputValues = true
            }
            return try {
                json.decodeFromString<CommonError>(errorJson)
            } catch (e: Exception) {
                null
            }
        }
    }
}
