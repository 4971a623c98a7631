/*
 * Parses dictionary rules from text passed in the fragment arguments, lists them with checkboxes
 * and saves the checked ones. onFragmentCreated wires the buttons and observers, then calls
 * ImportDictRuleViewModel.importSource. Its count or error result hides the loader and either
 * fills the list or shows a message. Checked states are kept only in the view model's
 * selectStatus, indexed like allSources, and every listener writes there before calling
 * upSelectText. OK runs ImportExecuteBlock, which calls importSelect, and ImportResultBlock then
 * runs onFinish.
 */
package io.legado.app.ui.association

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.DictRule
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportDictRuleDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    /**
     * The values go into the arguments bundle so they survive the fragment being rebuilt through
     * the empty constructor.
     */
    constructor(source: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<ImportDictRuleViewModel>()
    val adapter by lazy { SourcesAdapter(requireContext()) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A missing flag reads as false, so the activity is finished only when the caller asked
        // for it.
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_dict_rule)
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener({ dismissAllowingStateLoss() })
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener {
            val dialog = this
            val loadingDialog = LoadingDialog(dialog.requireContext())
            loadingDialog.show()
            val viewModel = dialog.viewModel
            // Both the loading dialog and this import dialog are dismissed once the import
            // block finishes.
            val onFinish = {
                loadingDialog.dismiss()
                dialog.dismissAllowingStateLoss()
            }
            // ImportExecuteBlock calls importSelect only for an ImportReplaceRuleViewModel or an
            // ImportDictRuleViewModel, so the save depends on this view model's type.
            viewModel.execute(block = ImportExecuteBlock(viewModel))
                .onFinally(block = ImportResultBlock(onFinish))
        }
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            val this_ = this
            // If every row is selected this deselects all of them; otherwise it selects all.
            // An empty list counts as all selected and leaves nothing to change.
            val isSelectedAll = this_.viewModel.selectStatus.all { it }
            // Only entries that differ from the target value !isSelectedAll are written. For
            // example, [true, false] gives a target of true, and only index 1 changes.
            this_.viewModel.selectStatus.forEachIndexed { index, b ->
                if (b != !isSelectedAll) {
                    this_.viewModel.selectStatus[index] = !isSelectedAll
                }
            }
            this_.adapter.notifyDataSetChanged()
            this_.upSelectText()
        }
        viewModel.errorLiveData.observe(this) { 
            binding.rotateLoading.hide()
            binding.tvMsg.text = it
            binding.tvMsg.visible()
         }
        // Any posted count, zero included, shows the list. With zero rows the footer reads as all
        // selected, since 0 of 0 matches.
        viewModel.countLiveData.observe(this) { 
            binding.rotateLoading.hide()
            adapter.setItems(viewModel.allSources)
            upSelectText()
         }
        // The observers are already registered, so a missing or empty source closes the dialog and
        // importSource is never called.
        val source = arguments?.getString("source")
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    /**
     * With 3 of 3 checked this shows the cancel-all text with 3 and 3. With 2 of 3 checked it
     * shows the select-all text with 2 and 3.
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
        RecyclerAdapter<DictRule, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: DictRule,
            payloads: MutableList<Any?>
        ) {
            // The checkbox is reset from selectStatus on every bind, so a recycled row never keeps
            // another row's state. This needs selectStatus to cover every position.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            binding.tvOpen.setOnClickListener(ItemActionClickListener(0, this@ImportDictRuleDialog, holder))
            // isPressed is true only for a direct touch on the checkbox. Checks set in convert, or
            // by the row click below, therefore do not write selectStatus here, and the row click
            // stores its value itself.
            binding.cbSource.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    viewModel.selectStatus[holder.layoutPosition] = isChecked
                    upSelectText()
                }
            }
            binding.root.setOnClickListener {
                val checkBox = binding.cbSource
                // A click anywhere on the row toggles the checkbox. Its new state is stored at the
                // holder's current layout position.
                checkBox.isChecked = !checkBox.isChecked
                val dialog = this@ImportDictRuleDialog
                dialog.viewModel.selectStatus[holder.layoutPosition] =
                    binding.cbSource.isChecked
                dialog.upSelectText()
            }
        }
    }

}
