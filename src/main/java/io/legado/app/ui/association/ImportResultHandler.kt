package io.legado.app.ui.association

import io.legado.app.ui.widget.dialog.LoadingDialog

/**
 * Closes the loading dialog and the replace-rule import dialog once the import is done.
 */
class ImportResultHandler(
    val loadingDialog: LoadingDialog,
    val dialog: ImportReplaceRuleDialog
) : () -> Unit {

    override fun invoke() {
        loadingDialog.dismiss()
        dialog.dismissAllowingStateLoss()
    }
}
