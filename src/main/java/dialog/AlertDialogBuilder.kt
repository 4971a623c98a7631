/*
 * Implements DialogBuilder on top of a single AlertDialog.Builder. Each setter forwards to that
 * builder, turning Kotlin lambdas into this package's platform listener classes. showDialog then
 * builds and displays the dialog and applies the app's window styling. All setup lives in the
 * wrapped builder, so setters must run before show or showDialog. Later calls do not change a
 * dialog that is already on screen.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.utils.WindowUtils

class AlertDialogBuilder(private val context: Context) : DialogBuilder<AlertDialog> {

    private val builder = AlertDialog.Builder(context)

    override fun setTitle(@StringRes titleRes: Int) {
        builder.setTitle(titleRes)
    }

    override fun setTitleText(title: String) {
        builder.setTitle(title)
    }

    override fun setMessage(@StringRes messageRes: Int) {
        builder.setMessage(messageRes)
    }

    override fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    override fun setItems(
        items: List<CharSequence>,
        listener: (dialog: DialogInterface, which: Int) -> Unit
    ) {
        // Each CharSequence is flattened with toString, so any styling spans are lost before the
        // rows reach the dialog.
        builder.setItems(items.map { it.toString() }.toTypedArray()) { dialog, which -> listener(dialog, which) }
    }

    override fun setAdapterItems(items: List<Any?>, listener: (dialog: DialogInterface, item: Any?, which: Int) -> Unit) {
        // Rows show each item's toString, so a null item reads "null". The original list is passed
        // along, so a click on row 2 hands the caller items[2] itself rather than its text.
        builder.setItems(items.map { it.toString() }.toTypedArray(), ListItemClickListener(listener, items))
    }

    override fun setMultiChoiceItems(
        items: Array<String>,
        checkedItems: BooleanArray,
        listener: (dialog: DialogInterface, which: Int, isChecked: Boolean) -> Unit
    ) {
        builder.setMultiChoiceItems(items, checkedItems, MultiChoiceClickListener(listener))
    }

    override fun setCustomViewProvider(provider: () -> View) {
        // The provider runs right away, not when the dialog is shown.
        setCustomView(provider())
    }

    override fun setCustomView(view: View) {
        builder.setView(view)
    }

    override fun setOnDismissListener(listener: (dialog: DialogInterface) -> Unit) {
        builder.setOnDismissListener { listener(it) }
    }

    override fun setOnCancelListener(listener: (dialog: DialogInterface) -> Unit) {
        builder.setOnCancelListener { listener(it) }
    }

    override fun setPositiveButton(@StringRes textRes: Int, listener: ((dialog: DialogInterface) -> Unit)?) {
        builder.setPositiveButton(textRes, PositiveButtonListener(listener))
    }

    override fun setNegativeButton(@StringRes textRes: Int, listener: ((dialog: DialogInterface) -> Unit)?) {
        builder.setNegativeButton(textRes, NegativeButtonListener(listener))
    }

    override fun setNeutralButton(@StringRes textRes: Int, listener: ((dialog: DialogInterface) -> Unit)?) {
        builder.setNeutralButton(textRes, NeutralButtonListener(listener))
    }

    /**
     * Yes and No take this app's string resources, while OK and Cancel below take the platform's
     * own.
     */
    override fun setYesButton(listener: ((dialog: DialogInterface) -> Unit)?) {
        setPositiveButton(R.string.yes, listener)
    }

    override fun setNoButton(listener: ((dialog: DialogInterface) -> Unit)?) {
        setNegativeButton(R.string.no, listener)
    }

    override fun setOkButton(listener: ((dialog: DialogInterface) -> Unit)?) {
        setPositiveButton(android.R.string.ok, listener)
    }

    override fun setCancelButton() {
        // A null listener still gives a working Cancel button, because AlertDialog dismisses
        // itself after a button click.
        setNegativeButton(android.R.string.cancel, null)
    }

    override fun show() {
        showDialog()
    }

    fun showDialog(): AlertDialog {
        // Styling is applied to the dialog after it is shown. The same instance is returned so
        // callers can keep or dismiss it.
        val dialog = builder.show()
        WindowUtils.applyStyle(dialog)
        return dialog
    }

}
