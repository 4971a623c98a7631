/*
 * Wraps an optional button callback; a null callback does nothing, and a null dialog throws
 * through the !! assertion.
 */
package dialog

import android.content.DialogInterface

class NegativeButtonListener(
    val listener: ((dialog: DialogInterface) -> Unit)?,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener?.invoke(dialog!!)
    }

}
