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
import app.ui.actions.ClickDispatcher
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogFilePickerBinding
import io.legado.app.databinding.ItemFilePickerBinding
import io.legado.app.databinding.ItemPathPickerBinding
import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.association.SourceItemClickListener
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
        viewModel.mode = arguments?.getInt("mode") ?: 0
        viewModel.allowExtensions = arguments?.getStringArray("allowExtensions")
        binding.rvPath.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPath.adapter = pathAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = fileAdapter
        binding.tvOk.setOnClickListener(ClickDispatcher(this, 10))
        viewModel.filesLiveData.observe(this) { DispatchCallback(this, 11).invoke(it) }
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
            binding.tvName.text = if (item == viewModel.upDirFile) item.path else item.name
            binding.root.isSelected = item == selectedFile
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemFilePickerBinding) {
            binding.root.setOnClickListener(
                SourceItemClickListener(this, holder, this@FilePickerDialog, 2)
            )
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
            binding.tvName.text = item.name + File.separator
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemPathPickerBinding) {}
    }

    companion object {
        fun show(manager: FragmentManager, mode: Int, allowExtensions: Array<String>? = null) {
            FilePickerDialog().apply {
                arguments = bundleOf("mode" to mode, "allowExtensions" to allowExtensions)
            }.show(manager, "filePicker")
        }
    }

}
