/*
 * Serializable order intent; kotlinx writes each constant by its name, CAPTURE or AUTHORIZE.
 */
package io.legado.app.pay.paypal.serialization

import kotlinx.serialization.Serializable

@Serializable
enum class OrderIntent {
    CAPTURE,
    AUTHORIZE
}
