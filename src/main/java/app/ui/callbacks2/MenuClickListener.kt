/*
 * Handles three menu clicks chosen by action: picking an icon entry, opening a tip list, or
 * resetting a file browser to its root. Unlike the other listeners here, this constructor takes
 * action first.
 */
package app.ui.callbacks2

import android.view.View
import appcontext.AppContextHolder
import dialog.AlertDialogBuilder
import io.legado.app.R
import io.legado.app.databinding.DialogTipConfigBinding
import io.legado.app.lib.prefs.IconListPreference
import io.legado.app.ui.book.read.config.TipConfigListener
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.file.FileManageActivity

class MenuClickListener(
    val action: Int, val target: Any?, val extend: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                (target as IconListPreference.IconDialog).run {
                    onChanged?.invoke((extend as CharSequence).toString())
                    // onChanged runs before the dialog is dismissed; dismissAllowingStateLoss also
                    // works after the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }

            1 -> {
                (target as TipConfigDialog).run {
                    // The list opens only while the fragment has a context; its listener gets this
                    // dialog, the binding and 0.
                    context?.let { ctx ->
                        AlertDialogBuilder(ctx).apply { setItems(
                            AppContextHolder.context.resources.getStringArray(R.array.read_tip).toList(),
                            TipConfigListener(this@run, extend as DialogTipConfigBinding, 0)) }.showDialog()
                    }
                }

            }

            else -> {
                (target as FileManageActivity).run {
                    // The path list is emptied before the adapter gets it, so the adapter shows no
                    // path entries until loadFiles runs from rootDoc.
                    viewModel.pathList.clear()
                    (extend as FileManageActivity.PathAdapter).setItems(viewModel.pathList)
                    viewModel.loadFiles(viewModel.rootDoc)
                }
            }
        }
    }
}
