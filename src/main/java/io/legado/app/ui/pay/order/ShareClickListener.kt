/*
 * Sends the collected order text to a share chooser when the dialog's OK button is pressed; the
 * text is read from the builder at click time.
 */
package io.legado.app.ui.pay.order

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import io.legado.app.databinding.ItemOrderNewBinding

class ShareClickListener(
    private val context: Context,
    binding: ItemOrderNewBinding,
    private val text: StringBuilder
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val s = text.toString()

        try {
            val intent = Intent().apply {
                action = "android.intent.action.SEND"
                putExtra("android.intent.extra.TEXT", s)
                type = "text/plain"
            }
            // The same text is also used as the chooser's title, and failures to start it are only
            // printed.
            context.startActivity(Intent.createChooser(intent, s))
        } catch (e: Exception) {
            e.printStackTrace()  // Log the exception for debugging purposes.
        }
    }
}
