/*
 * Lets the user browse device storage and pick a folder (mode 0) or a file (mode 1). The view
 * model holds the mode, the allowed extensions, the stack of opened folders in subDocs and
 * rootDoc; each listing it posts to filesLiveData refills fileAdapter. Opening a folder pushes it
 * onto subDocs, tapping the up entry pops it, and pathAdapter shows the stack as breadcrumbs. ok
 * passes the current folder or the selected file to sendResult, which sets a file uri as the host
 * activity's result and finishes that activity.
 */
package io.legado.app.ui.file

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogFilePickerBinding
import io.legado.app.databinding.ItemFilePickerBinding
import io.legado.app.databinding.ItemPathPickerBinding
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding
import java.io.File

/**
 * Picks a folder (mode 0) or a file (mode 1) from the device storage and returns its uri to the
 * host activity.
 */
class FilePickerDialog : BaseDialogFragment(R.layout.dialog_file_picker) {

    val binding by viewBinding(DialogFilePickerBinding::bind)
    val viewModel by viewModels<FilePickerViewModel>()
    val fileAdapter by lazy { FileAdapter(requireContext()) }
    val pathAdapter by lazy { PathAdapter(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 for a missing key; the ?: 0 only applies when there are no arguments at
        // all.
        viewModel.mode = arguments?.getInt("mode") ?: 0
        viewModel.allowExtensions = arguments?.getStringArray("allowExtensions")
        binding.rvPath.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPath.adapter = pathAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = fileAdapter
        binding.tvOk.setOnClickListener {
            // In folder mode the current folder is returned; when currentDir() gives null the tap
            // does nothing and the dialog stays.
            if (viewModel.mode == 0) {
                val file = viewModel.currentDir()
                if (file != null) {
                    sendResult(file.path)
                    dismissAllowingStateLoss()
                }
            } else {
                val selectedFile = fileAdapter.selectedFile
                if (selectedFile == null) {
                    ToastHelper.showFragmentShortToast(this, "请选择文件")
                } else {
                    sendResult(selectedFile.path)
                    dismissAllowingStateLoss()
                }
            }
        }
        viewModel.filesLiveData.observe(this) {
            // Each new listing clears the selection, so a file from a folder left behind can't be
            // returned.
            fileAdapter.selectedFile = null
            fileAdapter.setItems(it)
        }
        // Shows the first listing when the dialog opens.
        viewModel.upFiles(viewModel.currentDir())
    }

    fun sendResult(path: String) {
        activity?.run {
            setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
            finish()
        }
    }

    inner class FileAdapter(context: Context) : RecyclerAdapter<File, ItemFilePickerBinding>(context) {

        var selectedFile: File? = null

        override fun getViewBinding(parent: ViewGroup): ItemFilePickerBinding {
            return ItemFilePickerBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemFilePickerBinding,
            item: File,
            payloads: MutableList<Any?>
        ) {
            // The up entry shows its full path so it can be told apart from the folder's own
            // entries.
            binding.tvName.text = if (item == viewModel.upDirFile) item.path else item.name
            binding.root.isSelected = item == selectedFile
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemFilePickerBinding) {
            binding.root.setOnClickListener {
                // getItem can give null for a position that no longer holds an item; such taps are
                // ignored.
                getItem(holder.layoutPosition)?.let { file ->
                    val viewModel = this@FilePickerDialog.viewModel
                    if (file == viewModel.upDirFile) {
                        // Pops the open folder and lists its parent: with subDocs [A, B] it lists
                        // A, with [A] the stack empties and rootDoc is listed.
                        viewModel.subDocs.removeLast()
                        pathAdapter.setItems(viewModel.subDocs)
                        viewModel.upFiles(viewModel.subDocs.lastOrNull() ?: viewModel.rootDoc)
                    } else if (file.isDirectory) {
                        viewModel.subDocs.add(file)
                        pathAdapter.setItems(viewModel.subDocs)
                        viewModel.upFiles(file)
                    } else if (viewModel.mode == 1) {
                        // only files with an allowed extension can be selected
                        viewModel.allowExtensions?.let { fileFilter ->
                            if (fileFilter.isNotEmpty()) {
                                // The extension is the text after the last dot, matched
                                // case-sensitively: "book.json" gives "json", "BOOK.JSON" gives
                                // "JSON", and a name with no dot gives "ext".
                                val extension = file.path.substringAfterLast('.', "ext")
                                if (!fileFilter.contains(extension)) {
                                    return@setOnClickListener
                                }
                            }
                        }
                        selectedFile = file
                        // Rebinds every row so the old highlight clears and the new one shows.
                        notifyItemRangeChanged(0, itemCount, "selectFile")
                    }
                }
            }
        }
    }

    class PathAdapter(context: Context) : RecyclerAdapter<File, ItemPathPickerBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemPathPickerBinding {
            return ItemPathPickerBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemPathPickerBinding,
            item: File,
            payloads: MutableList<Any?>
        ) {
            // Each breadcrumb is a folder name with a separator after it.
            binding.tvName.text = item.name + File.separator
        }

        /**
         * Breadcrumbs only display the path; tapping one does nothing.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemPathPickerBinding) {}
    }

    companion object {
        fun show(manager: FragmentManager, mode: Int, allowExtensions: Array<String>? = null) {
            FilePickerDialog().apply {
                // These keys are the ones onFragmentCreated reads back into the view model.
                arguments = bundleOf("mode" to mode, "allowExtensions" to allowExtensions)
            }.show(manager, "filePicker")
        }
    }

}
