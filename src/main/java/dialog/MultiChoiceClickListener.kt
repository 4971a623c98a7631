/*
 * Adapts a Kotlin lambda to the platform multi-choice callback, passing dialog, row index and new
 * checked state unchanged.
 */
package dialog

import android.content.DialogInterface

class MultiChoiceClickListener(val listener: (dialog: DialogInterface, which: Int, isChecked: Boolean) -> Unit) :
    DialogInterface.OnMultiChoiceClickListener {

    override fun onClick(
        dialog: DialogInterface,
        which: Int,
        isChecked: Boolean
    ) {
        listener(dialog, which, isChecked)
    }

}
