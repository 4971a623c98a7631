/*
 * Shows the TXT table-of-contents rules parsed from the "source" argument as a checklist and
 * inserts the checked ones through ImportTxtTocRuleViewModel. The dialog registers its observers,
 * then starts importSource. The count observer fills the list, and the error observer shows a
 * message. The view model's selectStatus, aligned with allSources by index, is shared by the rows,
 * the footer toggle and upSelectText. The OK button saves behind a loading dialog and closes
 * afterwards.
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
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportTxtTocRuleDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    /**
     * The Bundle keeps the source text and the finish flag available after the system recreates
     * the fragment through the empty constructor.
     */
    constructor(source: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<ImportTxtTocRuleViewModel>()
    val adapter by lazy { SourcesAdapter(requireContext()) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A set flag makes every dismissal finish the hosting activity, including the early one
        // for an empty source.
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_txt_toc_rule)
        // The spinner keeps running until one of the observers below hides it.
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener({ dismissAllowingStateLoss() })
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener {
            val target = this
            // The loading dialog is dismissed in onFinally, so it closes whether the save
            // succeeds or fails.
            val waitDialog: Dialog = LoadingDialog(target.requireContext())
            waitDialog.show()
            val model = target.viewModel
            model.execute {
                model.importSelect()
            }.onFinally {
                waitDialog.dismiss()
                // onFinally may run after the dialog's state is saved, so state loss is
                // allowed here.
                target.dismissAllowingStateLoss()
            }
        }
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            val target = this
            // Select all, or clear all when everything is already selected
            val allSelected = target.viewModel.selectStatus.all { it }
            // Every entry ends up as the inverse of allSelected. An empty list stays empty.
            target.viewModel.selectStatus.forEachIndexed { index, _ ->
                if (target.viewModel.selectStatus[index] != !allSelected) {
                    target.viewModel.selectStatus[index] = !allSelected
                }
            }
            target.adapter.notifyDataSetChanged()
            target.upSelectText()
        }
        // The message is shown instead of a list. The cast assumes the posted text is non-null.
        viewModel.errorLiveData.observe(this) { result ->
            val error = result as String
            binding.rotateLoading.hide()
            binding.tvMsg.text = error
            binding.tvMsg.visible()
        }
        // The count is not checked here, so a parsed empty list shows an empty checklist rather
        // than a format message.
        viewModel.countLiveData.observe(this) { 
            binding.rotateLoading.hide()
            adapter.setItems(viewModel.allSources)
            upSelectText()
         }
        val source = arguments?.getString("source")
        // Without source text, nothing is parsed and the dialog closes.
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    /**
     * When all entries are checked, the label offers to clear all; otherwise it offers to select
     * all. For example, 1 of 3 gives the select-all text with 1 and 3. An empty list counts as all
     * checked.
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
        RecyclerAdapter<TxtTocRule, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: TxtTocRule,
            payloads: MutableList<Any?>
        ) {
            // selectStatus supplies the checked state, so it needs an entry for every rule in the
            // adapter.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            // Shows the rule at this row as JSON in a CodeDialog, along with the row position as
            // text.
            binding.tvOpen.setOnClickListener {
                showDialogFragment(CodeDialog(GsonUtils.gson.toJson(viewModel.allSources[holder.layoutPosition]), holder.layoutPosition.toString()))
            }
            // Only a touch on the box itself writes here, so the row click and convert, which set
            // isChecked in code, do not write twice.
            binding.cbSource.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    viewModel.selectStatus[holder.layoutPosition] = isChecked
                    upSelectText()
                }
            }
            binding.root.setOnClickListener {
                // The box is flipped and its new state is stored at this row's position before the
                // count is refreshed, so the count includes this click.
                val checked = binding.cbSource.isChecked.not()
                binding.cbSource.isChecked = checked
                this@ImportTxtTocRuleDialog.viewModel.selectStatus[holder.layoutPosition] =
                    binding.cbSource.isChecked
                this@ImportTxtTocRuleDialog.upSelectText()
            }
        }
    }

}
