/*
 * Parses HTTP TTS entries from text passed in the fragment arguments, lists them with checkboxes
 * and saves the checked ones. After the buttons and observers are set up, the text goes to
 * ImportHttpTtsViewModel.importSource. A posted error shows a message, and a posted count either
 * fills the list or reports a wrong format. Each row's checked state is held in the view model's
 * selectStatus at the same index as in allSources. OK calls importSelect through the view model's
 * execute and passes the loading dialog and this dialog to DismissDialogsAction when it finishes.
 */
package io.legado.app.ui.association

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.ViewTaskInvoker
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.HttpTTS
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportHttpTtsDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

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
    val viewModel by viewModels<ImportHttpTtsViewModel>()
    /**
     * Created on first access from ViewTaskInvoker, and the result is cast to SourcesAdapter, so
     * any other type there throws ClassCastException.
     */
    val adapter by lazy { ViewTaskInvoker(this, 4).invoke() as SourcesAdapter }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_tts)
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener({
            val loading = LoadingDialog(requireContext())
            // The loading dialog is shown before the import is started, so it covers the whole
            // importSelect call.
            loading.show()
            viewModel.execute { viewModel.importSelect() }.onFinally { DismissDialogsAction(loading, this@ImportHttpTtsDialog).invoke() }
        })
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            // 全部选中时取消全选，否则全选
            val isAllChecked = viewModel.selectStatus.all { it }
            // Only entries equal to isAllChecked are flipped, so the list always ends uniform.
            // For example, [true, false, true] gives isAllChecked false, only index 1 flips,
            // and the result is all true.
            viewModel.selectStatus.forEachIndexed { index, checked ->
                if (checked == isAllChecked) {
                    viewModel.selectStatus[index] = !isAllChecked
                }
            }
            // Any number of rows may have changed, so the whole list is redrawn and the menu
            // refreshed to match.
            adapter.notifyDataSetChanged()
            upSelectText()
        }
        // A posted error stops the loader and shows its text in tvMsg, and the list is left
        // unchanged.
        viewModel.errorLiveData.observe(this) { arg ->
            val msg = arg as String
            val dialog = this
            dialog.binding.rotateLoading.hide()
            val msgView = dialog.binding.tvMsg
            msgView.text = msg
            msgView.visible()
        }
        viewModel.countLiveData.observe(this) { value ->
            // A count of zero or less shows the wrong-format message instead of an empty list.
            val count = value as Int
            val dialog = this
            dialog.binding.rotateLoading.hide()
            if (count > 0) {
                dialog.adapter.setItems(dialog.viewModel.allSources)
                dialog.upSelectText()
            } else {
                val tvMsg = dialog.binding.tvMsg
                tvMsg.setText(R.string.wrong_format)
                tvMsg.visible()
            }
        }
        // The observers are registered first, so a missing or empty source closes the dialog
        // without any parse.
        val source = arguments?.getString("source")
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    /**
     * With 4 of 4 checked this shows the cancel-all text with 4 and 4, and with 1 of 4 the
     * select-all text. An empty list also gives the cancel-all text, since 0 equals 0.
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
        RecyclerAdapter<HttpTTS, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: HttpTTS,
            payloads: MutableList<Any?>
        ) {
            // The checked state is reset from selectStatus on every bind, so selectStatus must
            // have an entry for each shown position.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.name
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            binding.cbSource.setOnCheckedChangeListener(ImportHttpTtsCheckedListener(this@ImportHttpTtsDialog, holder))
            binding.tvOpen.setOnClickListener(MultiActionClickListener(0, this@ImportHttpTtsDialog, holder))
        }
    }

}
