/*
 * Models a PayPal error response body and decodes it from JSON text, so callers get either a
 * parsed error or null without handling exceptions.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

@Serializable
data class PaypalError(
    val debug_id: String?,
    val details: List<Detail>?,
    val links: List<Link>?,
    val message: String?,
    val name: String?
) {
    companion object {
        private fun JsonBuilder.configureJson() {
            // Unquoted or loosely formatted JSON and keys outside this class's properties still
            // decode instead of failing.
            isLenient = true
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
        // Returns null when the error body cannot be parsed
        fun formatErrorJson(errorJson: String): PaypalError? {
            // A fresh Json instance is built on every call.
            val json =  Json {
                configureJson()
            }
            return try {
                json.decodeFromString<PaypalError>(errorJson)
            } catch (e: Exception) {
                null
            }
        }
    }
}
