/*
 * Wraps AlertDialog.Builder in a small DSL. Setting the title or message, a custom view or a
 * button writes straight through to the builder, and show builds and displays the dialog. The
 * Context.alert extensions create a builder, set the title, run the caller's init block, then
 * show. The resource overload sets the message before init, so init can still replace it. selector
 * shows a plain list whose click passes on the dialog and the picked index.
 */
package io.legado.app.lib.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

class AlertBuilder(context: Context) {

    private val builder = AlertDialog.Builder(context)

    var title: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }

    fun customView(view: View) {
        builder.setView(view)
    }

    fun positiveButton(titleResource: Int, onClicked: ((dialog: DialogInterface) -> Unit)? = null) {
        builder.setPositiveButton(titleResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    fun negativeButton(titleResource: Int, onClicked: ((dialog: DialogInterface) -> Unit)? = null) {
        builder.setNegativeButton(titleResource) { dialog, _ -> onClicked?.invoke(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(title: CharSequence? = null, init: AlertBuilder.() -> Unit): AlertDialog =
    AlertBuilder(this).apply {
        this.title = title
        init()
    }.show()

fun Context.alert(
    titleResource: Int,
    messageResource: Int,
    init: AlertBuilder.() -> Unit
): AlertDialog = alert(getString(titleResource)) {
    message = getString(messageResource)
    init()
}

fun selector(
    context: Context,
    title: CharSequence?,
    items: List<CharSequence>,
    onClick: (DialogInterface, Int) -> Unit
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(title)
    .setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }
    .show()
