package io.legado.app.ui.book.read

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.model.ReadBook

/**
 * Replace rules in effect on the chapter; when a rule was edited from here the chapter reloads on close.
 */
class EffectiveReplacesDialog : BaseDialogFragment(R.layout.dialog_effective_replaces) {

    var changed = false

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (changed) ReadBook.loadContent(resetPageOffset = false, success = null)
    }
}
