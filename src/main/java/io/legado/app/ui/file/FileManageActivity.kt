/*
 * Browser for the app's data folder, with a horizontal breadcrumb of opened folders above the
 * listing of the current folder. FileManageViewModel owns the state: pathList holds the folders
 * opened below rootDoc, and filesLiveData feeds the listing. Opening a subfolder pushes it onto
 * pathList, a breadcrumb tap trims pathList back through openPath, and after a delete the view
 * model reloads whichever folder is last in pathList. Each of these steps ends in loadFiles, whose
 * result reaches the list through the observer set up in observeEvents.
 */
package io.legado.app.ui.file

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks2.MenuClickListener
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ActivityFileManageBinding
import io.legado.app.databinding.ItemFilePickerBinding
import io.legado.app.databinding.ItemPathPickerBinding
import io.legado.app.lib.dialogs.alert
import java.io.File

/** Browses the app's own files: folders open on click, a long click deletes a file or folder. */
class FileManageActivity : VMBaseActivity<ActivityFileManageBinding, FileManageViewModel>() {

    override val binding by lazy { ActivityFileManageBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<FileManageViewModel>()
    private val pathAdapter by lazy { PathAdapter(this) }
    private val fileAdapter by lazy { FileAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = getString(R.string.file_manage)
        // The breadcrumb scrolls sideways, with one chip per folder in pathList.
        binding.rvPath.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPath.adapter = pathAdapter
        binding.rvFile.layoutManager = LinearLayoutManager(this)
        binding.rvFile.adapter = fileAdapter
        binding.tvRoot.setOnClickListener(MenuClickListener(2, this, pathAdapter))
    }

    override fun observeEvents() {
        viewModel.filesLiveData.observe(this) { fileAdapter.setItems(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The first load shows rootDoc with an empty breadcrumb.
        viewModel.loadFiles(viewModel.rootDoc)
    }

    /** Shows the folder at [index] of the path list (-1: the root). */
    private fun openPath(index: Int) {
        // Entries past index are dropped: with pathList [a, b, c], index 0 leaves [a] and shows a,
        // and index -1 empties it and shows rootDoc. An index at or past the last entry removes
        // nothing.
        while (viewModel.pathList.size > index + 1) viewModel.pathList.removeAt(viewModel.pathList.lastIndex)
        // A copy is handed over, so the adapter never holds pathList itself.
        pathAdapter.setItems(viewModel.pathList.toList())
        viewModel.loadFiles(viewModel.pathList.lastOrNull() ?: viewModel.rootDoc)
    }

    inner class FileAdapter(context: Context) : RecyclerAdapter<File, ItemFilePickerBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemFilePickerBinding {
            return ItemFilePickerBinding.inflate(inflater, parent, false)
        }

        override fun convert(holder: ItemViewHolder, binding: ItemFilePickerBinding, item: File, payloads: MutableList<Any?>) {
            binding.tvName.text = if (item.isDirectory) item.name + "/" else item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemFilePickerBinding) {
            binding.root.setOnClickListener {
                val file = getItem(holder.layoutPosition) ?: return@setOnClickListener
                if (file.isDirectory) {
                    viewModel.pathList.add(file)
                    // The folder just pushed sits at the last index, so openPath trims nothing and
                    // only refreshes the breadcrumb and loads that folder.
                    openPath(viewModel.pathList.lastIndex)
                }
            }
            binding.root.setOnLongClickListener {
                // The long click is reported as handled even when no item is found, so no normal
                // click follows it.
                val file = getItem(holder.layoutPosition) ?: return@setOnLongClickListener true
                alert(getString(R.string.draw)) {
                    message = getString(R.string.sure_del) + "\n" + file.name
                    negativeButton(R.string.cancel)
                    // Deletion is recursive, so a folder goes together with all its contents; the
                    // listing reloads afterwards.
                    positiveButton(R.string.ok) { viewModel.delFile(file) }
                }
                true
            }
        }
    }

    inner class PathAdapter(context: Context) : RecyclerAdapter<File, ItemPathPickerBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemPathPickerBinding {
            return ItemPathPickerBinding.inflate(inflater, parent, false)
        }

        override fun convert(holder: ItemViewHolder, binding: ItemPathPickerBinding, item: File, payloads: MutableList<Any?>) {
            binding.tvName.text = "/" + item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemPathPickerBinding) {
            // Breadcrumb position i keeps the first i + 1 folders, so tapping the first chip
            // returns to the top-level folder that was opened.
            binding.root.setOnClickListener { openPath(holder.layoutPosition) }
        }
    }
}
