/*
 * Payment channels as plain enum constants: GOOGLE, PAYPAL and NULL.
 */
package payment

enum class PayChannel {
    GOOGLE, PAYPAL, NULL
}
