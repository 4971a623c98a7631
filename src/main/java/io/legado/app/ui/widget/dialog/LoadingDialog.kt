/*
 * Plain dialog holding a message that may be set before or after the content view exists.
 */
package io.legado.app.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import io.legado.app.R

/**
 * A small wait dialog: a spinner and a message.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private var text: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        // Text set before the dialog was created is kept in text and applied here.
        text?.let { findViewById<TextView>(R.id.tv_msg).text = it }
    }

    fun setText(text: CharSequence) {
        this.text = text
        // Before onCreate the view may not exist yet, so ?. skips the update and the stored text
        // is applied later.
        findViewById<TextView?>(R.id.tv_msg)?.text = text
    }

}
