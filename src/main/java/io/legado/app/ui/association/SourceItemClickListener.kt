package io.legado.app.ui.association

import android.view.View

import androidx.lifecycle.lifecycleScope

import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.book.source.manage.GroupManageDialog
import io.legado.app.ui.file.FilePickerDialog
import io.legado.app.ui.widget.keyboard.KeyboardAssistsConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener shared by several dialogs. The selector decides what owner and fragment are cast
 * to.
 */
class SourceItemClickListener : View.OnClickListener {

    val selector: Int
    val owner: Any
    val holder: ItemViewHolder
    val fragment: BaseDialogFragment

    constructor(
        adapter: RecyclerAdapter<*, *>,
        holder: ItemViewHolder,
        fragment: BaseDialogFragment,
        selector: Int
    ) {
        this.selector = selector
        owner = adapter
        this.holder = holder
        this.fragment = fragment
    }

    override fun onClick(view: View?) {
        when (selector) {
            // Only acts while the position still maps to a group. The group is passed as oldGroup
            // with a null newGroup.
            1 -> holder.layoutPosition.let {
                (owner as GroupManageDialog.GroupAdapter).items.getOrNull(it)?.let { group ->
                    with((fragment as GroupManageDialog).viewModel) {
                        execute {
                            updateGroup(
                                oldGroup = group,
                                newGroup = null
                            )
                        }
                    }
                }
            }
            2 -> {
                val adapter = owner as FilePickerDialog.FileAdapter
                adapter.getItem(holder.layoutPosition)?.let { file ->
                    val dialog = fragment as FilePickerDialog
                    // The up-directory entry pops one level, so subDocs must not be empty here.
                    // Once it is emptied, the listing falls back to rootDoc.
                    if (file == dialog.viewModel.upDirFile) {
                        dialog.viewModel.subDocs.removeLast()
                        dialog.pathAdapter.setItems(dialog.viewModel.subDocs)
                        dialog.viewModel.upFiles(dialog.viewModel.subDocs.lastOrNull() ?: dialog.viewModel.rootDoc)
                    } else if (file.isDirectory) {
                        // Entering a folder pushes it, so subDocs always mirrors the path shown in
                        // pathAdapter.
                        dialog.viewModel.subDocs.add(file)
                        dialog.pathAdapter.setItems(dialog.viewModel.subDocs)
                        dialog.viewModel.upFiles(file)
                    } else if (dialog.viewModel.mode == 1) {
                        // only files with an allowed extension can be selected
                        dialog.viewModel.allowExtensions?.let { fileFilter ->
                            if (fileFilter.isNotEmpty()) {
                                // For a path with no dot the fallback "ext" is used, so such files
                                // pass only if the filter lists "ext". The search runs over the
                                // whole path: "a/b.txt" gives "txt", but "dir.v2/file" gives
                                // "v2/file". A null or empty filter accepts every file.
                                val extension = file.path.substringAfterLast('.', "ext")
                                if (!fileFilter.contains(extension)) {
                                    return
                                }
                            }
                        }
                        // Every item row is rebound with the "selectFile" payload so the earlier
                        // selection also clears.
                        adapter.selectedFile = file
                        adapter.notifyItemRangeChanged(
                            adapter.getHeaderCount(),
                            adapter.itemCount,
                            "selectFile"
                        )
                    }
                }
            }
            else -> holder.layoutPosition.let {
                (owner as KeyboardAssistsConfig.AssistAdapter).getItem(it)?.let { keyboardAssist ->
                    (fragment as KeyboardAssistsConfig).lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on Dispatchers.IO in the fragment's lifecycleScope, so it is
                        // cancelled if that scope ends first.
                        keyboardAssist.delete()
                    }
                }
            }
        }
    }

}
