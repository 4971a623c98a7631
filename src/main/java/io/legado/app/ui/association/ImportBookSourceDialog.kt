/*
 * Parses book sources from text passed in the fragment arguments, lists them with checkboxes and
 * saves the checked ones. onFragmentCreated wires the buttons and observers, then hands the text
 * to ImportBookSourceViewModel.importSource. Its error or count result replaces the spinning
 * loader with either a message or the list. Each row's checked state lives only in the view
 * model's selectStatus, indexed like allSources, and the adapter, the footer button and
 * upSelectText all read and write that list. OK runs importSelect inside the view model's execute.
 */
package io.legado.app.ui.association

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LazyProvider
import app.media.PairTaskInvoker
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportBookSourceDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    /**
     * The text and the flag go into the arguments bundle rather than fields, because Android
     * rebuilds fragments through the empty constructor and only the bundle is carried over.
     */
    constructor(source: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<ImportBookSourceViewModel>()
    /**
     * Built on first access from LazyProvider, and the result is cast to SourcesAdapter, so any
     * other type there throws ClassCastException.
     */
    val adapter by lazy { LazyProvider(this, 5).invoke() as SourcesAdapter }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A missing bundle or key reads as false, so the host activity is finished only when the
        // caller asked for it.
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
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener {
            val dialog = this
            val context = dialog.requireContext()
            val loadingDialog: Dialog = LoadingDialog(context)
            // The loading dialog is shown before the import. onFinally runs on success and on failure,
            // so both dialogs close either way.
            loadingDialog.show()
            val model = dialog.viewModel
            model.execute { model.importSelect() }.onFinally { PairTaskInvoker(1, loadingDialog, dialog).invoke() }
        }
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            // selectAll is true when at least one row is unchecked, so [true, false] becomes
            // [true, true] and [true, true] becomes [false, false]. An empty list gives false and
            // the loop sets nothing.
            val selectAll = viewModel.selectStatus.any { !it }
            for (i in viewModel.selectStatus.indices) viewModel.selectStatus[i] = selectAll
            adapter.notifyDataSetChanged()
            upSelectText()
        }
        // A posted error stops the loader and shows the message in tvMsg, and the list is left as
        // it was.
        viewModel.errorLiveData.observe(this) { p1 ->
            val p0 = p1 as String
            val dialog = this
            dialog.binding.rotateLoading.hide()
            dialog.binding.tvMsg.text = p0
            dialog.binding.tvMsg.visible()
        }
        viewModel.countLiveData.observe(this) { arg ->
            val count = arg as Int
            val dialog = this
            dialog.binding.rotateLoading.hide()
            // The loading view is hidden in both outcomes; a count of zero or less is reported
            // as a format error.
            if (count > 0) {
                dialog.adapter.setItems(dialog.viewModel.allSources)
                dialog.upSelectText()
            } else {
                val msgView = dialog.binding.tvMsg
                msgView.setText(R.string.wrong_format)
                msgView.visible()
            }
        }
        // The observers are registered before this check, and a missing or empty source closes the
        // dialog without starting a parse.
        val source = arguments?.getString("source")
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    /**
     * With every row checked the label offers cancel-all, otherwise select-all, both filled with
     * the counts. For example, 2 of 3 checked shows the select-all text with 2 and 3, and an empty
     * list counts as all checked because 0 equals 0.
     */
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
            // The checked state is read by layout position, so selectStatus must hold an entry for
            // every item the adapter shows.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.bookSourceName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            binding.cbSource.setOnCheckedChangeListener(
                ImportBookSourceCheckedListener(this@ImportBookSourceDialog, holder)
            )
            binding.tvOpen.setOnClickListener(SwitchClickListener(this@ImportBookSourceDialog, holder, 0))
            // A tap anywhere on the row flips the checkbox, then writes the new value into
            // selectStatus itself before the footer is refreshed.
            binding.root.setOnClickListener {
                binding.cbSource.isChecked = !binding.cbSource.isChecked
                with(this@ImportBookSourceDialog) {
                    // layoutPosition is read at click time, so it matches the row's current place
                    // in the list.
                    val position = holder.layoutPosition
                    viewModel.selectStatus.set(position, binding.cbSource.isChecked)
                    upSelectText()
                }
            }
        }
    }

}
