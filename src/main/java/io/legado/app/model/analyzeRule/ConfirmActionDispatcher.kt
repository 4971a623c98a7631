package io.legado.app.model.analyzeRule

import android.content.DialogInterface
import appcontext.AppContextHolder
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.utils.putPrefString

/**
 * OK-button actions of the edit-text dialogs; kind 5 saves the import file-name js.
 */
class ConfirmActionDispatcher(
    private val binding: DialogEditTextBinding,
    private val kind: Int,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        when (kind) {
            5 -> AppContextHolder.context.putPrefString("bookImportFileName", binding.editView.text?.toString())
        }
    }
}
