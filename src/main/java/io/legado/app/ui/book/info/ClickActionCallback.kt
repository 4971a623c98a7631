package io.legado.app.ui.book.info

import android.view.View
import io.legado.app.ui.book.read.config.ClickActionConfigDialog

/** The action chosen in the click-action dialog is shown on and saved for [view]. */
class ClickActionCallback(
    val kind: Int,
    val dialog: ClickActionConfigDialog,
    val view: View
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        dialog.upActionView(view, action)
    }
}
