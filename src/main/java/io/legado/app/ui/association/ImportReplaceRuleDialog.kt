/*
 * Parses replace rules from text passed in the fragment arguments, lists them with checkboxes and
 * saves the checked ones. After wiring buttons and observers, onFragmentCreated hands the text to
 * ImportReplaceRuleViewModel.importSource, whose error or count result hides the loader. Each
 * row's checked state lives in the view model's selectStatus, indexed like allSources. OK wraps
 * importSelect in ImportExecuteBlock. In the finally step, ImportResultBlock runs
 * ImportResultHandler, which closes the loading dialog and this dialog.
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
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportReplaceRuleDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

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
    val viewModel by viewModels<ImportReplaceRuleViewModel>()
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
        binding.toolBar.setTitle(R.string.import_replace_rule)
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener {
            val this_ = this
            val loadingDialog = LoadingDialog(this_.requireContext())
            // The loading dialog is shown before the import starts and is handed to the
            // handler attached as the finally step.
            loadingDialog.show()
            val viewModel = this_.viewModel
            val resultHandler = ImportResultHandler(loadingDialog, this_)
            viewModel.execute(block = ImportExecuteBlock(viewModel))
                .onFinally(block = ImportResultBlock(resultHandler))
        }
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            // If every row is checked, every row is turned off. If any row is unchecked, every row
            // is turned on, so [true, false] becomes [true, true]. An empty list counts as all
            // checked, and the loop does nothing.
            val selectAll = viewModel.selectStatus.all { it }
            for (i in viewModel.selectStatus.indices) {
                viewModel.selectStatus[i] = !selectAll
            }
            adapter.notifyDataSetChanged()
            upSelectText()
        }
        viewModel.errorLiveData.observe(this) { 
            binding.rotateLoading.hide()
            binding.tvMsg.text = it
            binding.tvMsg.visible()
         }
        // The list is shown for any count, zero included, so an empty import shows no rows and no
        // wrong-format message.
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
     * With 5 of 5 checked this shows the cancel-all text with 5 and 5, and with 3 of 5 the
     * select-all text with 3 and 5.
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
        RecyclerAdapter<ReplaceRule, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: ReplaceRule,
            payloads: MutableList<Any?>
        ) {
            // The checked state is reset from selectStatus on every bind, so a recycled row shows
            // its own state. Every shown position needs an entry.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            // Opens a CodeDialog with the rule at the row's current position, serialized back to
            // JSON by the shared Gson instance, and passes the position as text as the second
            // argument.
            binding.tvOpen.setOnClickListener {
                showDialogFragment(CodeDialog(GsonUtils.gson.toJson(viewModel.allSources[holder.layoutPosition]), holder.layoutPosition.toString()))
            }
            // isPressed is true only for a direct touch on the checkbox. The programmatic checks
            // in convert and in the row click below therefore do not write here, and the row click
            // stores its own value.
            binding.cbSource.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    viewModel.selectStatus[holder.layoutPosition] = isChecked
                    upSelectText()
                }
            }
            binding.root.setOnClickListener {
                // The checkbox is flipped first and its new value is stored at the holder's layout
                // position, so selectStatus always matches what is shown.
                binding.cbSource.isChecked = !binding.cbSource.isChecked
                val dialog = this@ImportReplaceRuleDialog
                dialog.viewModel.selectStatus.set(holder.layoutPosition, binding.cbSource.isChecked)
                dialog.upSelectText()
            }
        }
    }

}
