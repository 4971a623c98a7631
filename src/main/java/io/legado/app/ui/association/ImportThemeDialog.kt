/*
 * Lists the reading themes parsed from the "source" argument with a checkbox each, and adds the
 * checked ones through ImportThemeViewModel. After setup the dialog starts importSource and waits
 * for either countLiveData or errorLiveData. selectStatus in the view model, indexed like
 * allSources, is the one selection state that rows, the footer toggle and the label share. The OK
 * button saves behind a loading dialog and closes only if the save succeeds.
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
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.help.config.ThemeConfig
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.ui.widget.dialog.LoadingDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.utils.visible

class ImportThemeDialog() : BaseDialogFragment(R.layout.dialog_recycler_view) {

    /**
     * Values travel in the arguments Bundle, so a fragment the system recreates through the empty
     * constructor still has them.
     */
    constructor(source: String, finishOnDismiss: Boolean = false) : this() {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    val binding by viewBinding(DialogRecyclerViewBinding::bind)
    val viewModel by viewModels<ImportThemeViewModel>()
    val adapter by lazy { LazyProvider(this, 7).invoke() as SourcesAdapter }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the flag is set, any dismissal also finishes the hosting activity, including the one
        // caused by a missing source.
        if (arguments?.getBoolean("finishOnDismiss") == true) {
            activity?.finish()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.import_theme)
        // The spinner keeps running until the error observer or the count observer hides it.
        binding.rotateLoading.startLoading()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.visible()
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.visible()
        binding.tvOk.setOnClickListener {
            val dialog = this
            // The loading dialog is dismissed in onFinally; the import dialog is closed only in
            // onSuccess.
            val loading = LoadingDialog(dialog.requireContext())
            loading.show()
            val viewModel = dialog.viewModel
            // If importSelect throws, onSuccess is skipped, so the theme dialog stays open after
            // the loading dialog goes away.
            viewModel.execute {
                viewModel.importSelect()
            }.onSuccess {
                dialog.dismissAllowingStateLoss()
            }.onFinally {
                loading.dismiss()
            }
        }
        binding.tvFooterLeft.visible()
        binding.tvFooterLeft.setOnClickListener {
            val dialog = this
            // flag is true only when every entry is true. An empty list also gives true, since
            // the loop never returns false.
            val flag = dialog.viewModel.selectStatus.run {
                forEach {
                    if (!it) return@run false
                }
                return@run true
            }
            // Every entry becomes !flag: if all were selected, all are cleared; otherwise all
            // become selected. Only entries that differ are written.
            dialog.viewModel.selectStatus.run {
                forEachIndexed { index, b ->
                    if (b != flag.not())
                        set(index, flag.not())
                }
            }
            // The whole list is redrawn because any row may have changed.
            dialog.adapter.notifyDataSetChanged()
            dialog.upSelectText()
        }
        viewModel.errorLiveData.observe(this) { arg ->
            val message = arg as String
            val dialog = this
            dialog.binding.rotateLoading.hide()
            val tvMsg = dialog.binding.tvMsg
            tvMsg.text = message
            tvMsg.visible()
        }
        viewModel.countLiveData.observe(this) { arg ->
            val count = arg as Int
            val dialog = this
            dialog.binding.rotateLoading.hide()
            // A zero or negative count shows the format error instead of the list.
            if (count > 0) {
                // selectStatus was filled before the count was posted, so binding can index it for
                // every theme in the list.
                dialog.adapter.setItems(dialog.viewModel.allSources)
                dialog.upSelectText()
            } else {
                val tvMsg = dialog.binding.tvMsg
                tvMsg.setText(R.string.wrong_format)
                tvMsg.visible()
            }
        }
        // The observers are set up first, and the parse starts only after they are in place.
        val source = arguments?.getString("source")
        // Null or empty text closes the dialog without parsing.
        if (source.isNullOrEmpty()) {
            dismiss()
            return
        }
        viewModel.importSource(source)
    }

    /**
     * When every theme is checked, the label offers to clear all; otherwise it offers to select
     * all. For example, 2 of 4 gives the select-all text with 2 and 4. An empty list counts as all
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
        RecyclerAdapter<ThemeConfig.Config, ItemSourceImportBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemSourceImportBinding {
            return ItemSourceImportBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemSourceImportBinding,
            item: ThemeConfig.Config,
            payloads: MutableList<Any?>
        ) {
            // The checked state comes from selectStatus at this position, not from the theme
            // object.
            binding.cbSource.isChecked = viewModel.selectStatus[holder.layoutPosition]
            binding.cbSource.text = item.themeName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemSourceImportBinding) {
            // Shows the row's theme as JSON in a CodeDialog, together with the row position as
            // text.
            binding.tvOpen.setOnClickListener {
                showDialogFragment(CodeDialog(GsonUtils.gson.toJson(viewModel.allSources[holder.layoutPosition]), holder.layoutPosition.toString()))
            }
            // Only a pressed box writes here. Changes made in code, by convert or by the row
            // click, are ignored.
            binding.cbSource.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    viewModel.selectStatus[holder.layoutPosition] = isChecked
                    upSelectText()
                }
            }
            binding.root.setOnClickListener {
                binding.run {
                    // The checkbox is toggled first, so selectStatus stores the new state at the
                    // holder's position.
                    cbSource.isChecked = !cbSource.isChecked
                    this@ImportThemeDialog.run {
                        viewModel.selectStatus.set(
                            holder.layoutPosition, cbSource.isChecked
                        )
                        upSelectText()
                    }
                }
            }
        }
    }

}
