/*
 * Passes the given intent straight to PayPalManager's intent handling.
 */
package io.legado.app.ui.pay

import android.content.Intent
import io.legado.app.pay.paypal.PayPalManager

suspend fun handleIntentCoroutine(intent: Intent) {
    PayPalManager.handleIntent(intent)
}
