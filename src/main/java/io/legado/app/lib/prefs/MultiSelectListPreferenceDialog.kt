/*
 * Builds the stock multi-select preference dialog through newInstance, which puts the preference
 * key into the arguments. On each start it posts a DeferredTask to the dialog window's decor view.
 */
package io.legado.app.lib.prefs

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat
import app.ui.dialog.DeferredTask

/** The multi-select preference dialog with its buttons in the accent colour. */
class MultiSelectListPreferenceDialog : MultiSelectListPreferenceDialogFragmentCompat() {

    companion object {
        fun newInstance(key: String): MultiSelectListPreferenceDialog {
            return MultiSelectListPreferenceDialog().apply {
                arguments = Bundle().apply { putString("key", key) }
            }
        }
    }

    /**
     * Posting defers the task to a later main-thread pass, after the dialog is shown.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.let { it.window?.decorView?.post(DeferredTask(1, it, this)) }
    }
}
