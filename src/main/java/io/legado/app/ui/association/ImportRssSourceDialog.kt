/*
 * Shows the RSS sources parsed from the "source" argument as a checklist and saves the checked
 * ones. onFragmentCreated wires the buttons and observers, then hands the text to
 * ImportRssSourceViewModel.importSource. The view model answers through countLiveData when the
 * list is ready, or through errorLiveData on failure. The view model's selectStatus list is
 * indexed like allSources and holds the selection: row checkboxes, the footer toggle and
 * upSelectText read or write it, and importSelect saves the rows whose entry is true. The OK
 * button runs importSelect behind a loading dialog and then closes.
 */
package io.legado.app.ui.association

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LazyProvider
import app.media.UiCallbackInvoker
import app.ui.click.ClickDispatcher
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.RssSource
import io.legado.app.databinding.DialogCustomGroupBinding
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportRssSourceDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    /**
     * Arguments go through a Bundle so that a fragment recreated with the no-argument constructor
     * still finds its source text and finish flag.
     */
    constructor(source: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<ImportRssSourceViewModel>()
    val adapter by lazy { UiCallbackInvoker(this, 2).invoke() as SourcesAdapter }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // When the flag is set, every dismissal closes the hosting activity too, including the
        // early dismiss below for an empty source.
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_rss_source)
        // The menu item opens a titled dialog that shows the custom group layout. Its OK handler
        // gets that binding and the menu item. Returning true marks the click as handled.
        binding.toolBar.menu.add(R.string.diy_source_group).setOnMenuItemClickListener { item ->
            val groupBinding = DialogCustomGroupBinding.inflate(layoutInflater)
            with(ShapeAttributes) {
                requireContext().showTitledDialog(R.string.diy_source_group, null) {
                    setCustomViewProvider(LazyProvider(groupBinding, 6) as () -> View)
                    setOkButton(DialogActionHandler(this@ImportRssSourceDialog, 0, groupBinding, item))
                    setCancelButton()
                }
            }
            true
        }
        // The spinner keeps running until one of the two observers below hides it.
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener(ClickDispatcher(this, 2))
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener({
            val loading = LoadingDialog(requireContext())
            loading.show()
            // importSelect runs inside execute. onFinally fires after success and after failure,
            // so the dialog closes even if the save throws.
            viewModel.execute { viewModel.importSelect() }.onFinally {
                // The loading dialog is dismissed before the import dialog closes.
                loading.dismiss()
                this@ImportRssSourceDialog.dismissAllowingStateLoss()
            }
        })
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            val target = this
            // Select all, or clear all when everything is already selected
            val allSelected = target.viewModel.selectStatus.all { it }
            // Every entry ends up as the inverse of allSelected, and only entries that differ
            // are written. For an empty list, all { } is true and the loop does nothing.
            target.viewModel.selectStatus.forEachIndexed { index, _ ->
                if (target.viewModel.selectStatus[index] != !allSelected) {
                    target.viewModel.selectStatus[index] = !allSelected
                }
            }
            // Any row may have changed, so the whole list is redrawn.
            target.adapter.notifyDataSetChanged()
            target.upSelectText()
        }
        // On an error the spinner stops and the message is shown. The list stays empty because
        // only the count observer calls setItems.
        viewModel.errorLiveData.observe(this) { value ->
            // A null text leaves the message view empty but still shows it.
            val text = value as String?
            val dialog = this
            dialog.binding.rotateLoading.hide()
            dialog.binding.tvMsg.let {
                it.text = text
                it.visible()
            }
        }
        viewModel.countLiveData.observe(this) { result ->
            val oneSource = result as Int
            binding.rotateLoading.hide()
            // A count of zero or less means no source was read, so the wrong-format message
            // replaces the source list.
            if (oneSource > 0) {
                // The view model fills selectStatus in the same background block before it posts
                // the count, so each row has a selection entry when it is bound. For example,
                // input "[]" parses to an empty list, posts 0 and takes the else branch.
                adapter.setItems(viewModel.allSources)
                upSelectText()
            } else {
                binding.tvMsg.setText(R.string.wrong_format)
                binding.tvMsg.visible()
            }
        }
        // Both observers are registered before this point, so the import starts only after
        // something is listening for its result.
        val source = arguments?.getString("source")
        // Null or empty text is never parsed; the dialog just closes.
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    /**
     * Builds the footer label from the selection. When every entry is checked, the label offers to
     * clear all; otherwise it offers to select all. For example, 3 of 5 checked gives the
     * select-all text with 3 and 5. An empty list gives 0 of 0, which counts as all checked.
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
        RecyclerAdapter<RssSource, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: RssSource,
            payloads: MutableList<Any?>
        ) {
            // The box mirrors selectStatus at the row's position, so that list needs an entry for
            // every item passed to setItems.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.sourceName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            // isPressed limits this to touches on the box itself. When convert or the row click
            // below sets isChecked in code, this listener does not write selectStatus again.
            binding.cbSource.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    viewModel.selectStatus[holder.layoutPosition] = isChecked
                    upSelectText()
                }
            }
            // A tap elsewhere on the row flips the box in code and stores the new state directly,
            // because the pressed check above ignores that change.
            binding.root.setOnClickListener {
                binding.cbSource.isChecked = !binding.cbSource.isChecked
                viewModel.selectStatus[holder.layoutPosition] = binding.cbSource.isChecked
                upSelectText()
            }
            binding.tvOpen.setOnClickListener {
                val dialog = this@ImportRssSourceDialog
                val value = dialog.viewModel.allSources[holder.layoutPosition].let { source ->
                    GsonUtils.gson.toJson(source)
                }
                // The row's position is passed to CodeDialog as a string alongside the source's
                // JSON.
                val data = holder.layoutPosition.toString()
                dialog.showDialogFragment(CodeDialog(value, data))
            }
        }
    }

}
