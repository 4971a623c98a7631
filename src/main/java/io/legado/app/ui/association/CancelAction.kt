package io.legado.app.ui.association

import android.content.DialogInterface

/**
 * No button of a confirm dialog; [kind] selects the action.
 */
class CancelAction(
    val target: Any?,
    val kind: Int
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        when (kind) {
            0 -> (target as FileAssociationActivity).finish()
        }
    }
}
