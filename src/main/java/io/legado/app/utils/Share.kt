/*
 * Shares plain text through the system chooser; NEW_TASK on both intents lets a non-activity
 * context start them.
 */
package io.legado.app.utils

import android.content.Context
import android.content.Intent

fun Context.share(text: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
