/*
 * Small context, fragment and activity helpers for toasts, colours, dialog fragments and explicit
 * activity starts; fragment versions forward to their context or to their child fragment manager.
 */
package io.legado.app.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.toastOnUi(message: CharSequence?) {
    runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
}

fun Context.toastOnUi(@StringRes message: Int) = toastOnUi(getString(message))

fun Context.longToastOnUi(message: CharSequence?) {
    runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
}

/**
 * requireContext throws when the fragment is not attached, so these fragment toasts work only
 * while it is.
 */
fun Fragment.toastOnUi(message: CharSequence?) = requireContext().toastOnUi(message)

fun Fragment.longToastOnUi(message: CharSequence?) = requireContext().longToastOnUi(message)

fun AppCompatActivity.showDialogFragment(dialogFragment: DialogFragment) {
    // The class's simple name is the tag, so two dialogs of one class share a tag.
    dialogFragment.show(supportFragmentManager, dialogFragment::class.simpleName)
}

fun Fragment.showDialogFragment(dialogFragment: DialogFragment) {
    dialogFragment.show(childFragmentManager, dialogFragment::class.simpleName)
}

/**
 * reified T supplies T::class.java; configIntent edits the intent, for example to add extras,
 * before the start.
 */
inline fun <reified T> Context.startActivity(configIntent: android.content.Intent.() -> Unit = {}) {
    startActivity(android.content.Intent(this, T::class.java).apply(configIntent))
}
