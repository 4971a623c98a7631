package io.legado.app.ui.association

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.lib.webdav.WebDavCallbackDispatcher
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportBookSourceDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    constructor(source: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<ImportBookSourceViewModel>()
    val adapter by lazy { SourcesAdapter(requireContext()) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_book_source)
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener(MenuClickListener2(this, 0))
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener(ViewActionClickListener(this, 1))
        binding.tvFooterLeft.visible()
        viewModel.errorLiveData.observe(this) { WebDavCallbackDispatcher(this, 2).invoke(it) }
        viewModel.countLiveData.observe(this) { ActionDispatcher(this, 1).invoke(it) }
        val source = arguments?.getString("source")
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    fun upSelectText() {
        val selectCount = viewModel.selectStatus.count { it }
        val total = viewModel.selectStatus.size
        binding.tvFooterLeft.text = if (selectCount == total) {
            getString(R.string.select_cancel_count, selectCount, total)
        } else {
            getString(R.string.select_all_count, selectCount, total)
        }
    }

    inner class SourcesAdapter(context: Context) :
        RecyclerAdapter<BookSource, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: BookSource,
            payloads: MutableList<Any?>
        ) {
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.bookSourceName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            binding.cbSource.setOnCheckedChangeListener(
                ImportBookSourceCheckedListener(this@ImportBookSourceDialog, holder)
            )
            binding.root.setOnClickListener(
                ClickDispatchListener(binding, 0, this@ImportBookSourceDialog, holder)
            )
        }
    }

}
