package io.legado.app.ui.config

import android.content.DialogInterface
import io.legado.app.help.coroutine.Coroutine

/** Cancelling the dialog cancels the coroutine it waits for. */
class CancelCoroutineListener(private val coroutine: Coroutine<*>) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        coroutine.cancel()
    }
}
