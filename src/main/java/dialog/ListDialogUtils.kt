package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object ListDialogUtils {

    /** A plain list of [items]; [listener] gets the picked index. */
    fun showSelector(
        context: Context,
        items: List<CharSequence>,
        listener: (dialog: DialogInterface, which: Int) -> Unit
    ): AlertDialog = AlertDialogBuilder(context).apply { setItems(items, listener) }.showDialog()
}
