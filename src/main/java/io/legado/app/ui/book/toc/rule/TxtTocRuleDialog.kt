/*
 * Lets the user pick one TXT TOC rule to split a local book, while each row also offers enable,
 * edit and delete. Rules come from TocRegexViewModel and are observed for the view's lifetime. The
 * picked rule's name is kept in selectedName, which each bind compares to tick the matching row.
 * Row events go to listener classes built with the holder, the adapter and this dialog, and the ok
 * and cancel buttons to listeners built with this dialog and tag 9. A host that implements
 * CallBack, as TocActivity does, receives the chosen regex.
 */
package io.legado.app.ui.book.toc.rule

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.MultiCallback
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.DialogTocRegexBinding
import io.legado.app.databinding.ItemTocRegexBinding
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.ui.association.ClickDispatchListener
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.ui.book.bookmark.BookmarkOrTocRuleClickListener
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.viewbindingdelegate.viewBinding

class TxtTocRuleDialog : BaseDialogFragment(R.layout.dialog_toc_regex) {

    val viewModel by viewModels<TocRegexViewModel>()
    private val binding by viewBinding(DialogTocRegexBinding::bind)
    /**
     * An inner class, so its rows can read this dialog's selectedName.
     */
    private val adapter by lazy { TocRegexAdapter(requireContext()) }
    /**
     * Registered at construction, since result launchers must be registered before the fragment is
     * created.
     */
    private val importDoc = registerForActivityResult(HandleFileContract()) { MultiCallback(this, 8).onActivityResult(it) }

    /**
     * Null until a rule is picked; matching is by name, so two rules with the same name would both
     * show ticked.
     */
    @JvmField
    var selectedName: String? = null

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog is shown, so full width and content height apply to
        // its live window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.inflateMenu(R.menu.txt_toc_rule)
        // Any menu item starts the file import; the item id is not checked.
        binding.toolBar.setOnMenuItemClickListener {
            importDoc.launch { it.mode = HandleFileContract.FILE }
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.setOnClickListener(ActivityActionClickListener(this, 9))
        binding.tvOk.setOnClickListener(MultiActionClickListener2(this, 9))
        // Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed.
        viewModel.rulesLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.loadRules()
    }

    inner class TocRegexAdapter(context: Context) :
        RecyclerAdapter<TxtTocRule, ItemTocRegexBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemTocRegexBinding {
            return ItemTocRegexBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemTocRegexBinding,
            item: TxtTocRule,
            payloads: MutableList<Any?>
        ) {
            binding.rbRegexName.text = item.name
            // Set on every bind so a recycled row does not keep a stale tick.
            binding.rbRegexName.isChecked = item.name == selectedName
            binding.swtEnabled.isChecked = item.enable
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemTocRegexBinding) {
            binding.rbRegexName.setOnCheckedChangeListener(
                TocRegexSelectListener(holder, this, this@TxtTocRuleDialog)
            )
            binding.swtEnabled.setOnCheckedChangeListener(
                TocRegexEnableListener(holder, this, this@TxtTocRuleDialog)
            )
            binding.ivEdit.setOnClickListener(
                BookmarkOrTocRuleClickListener(this@TxtTocRuleDialog, 1, this, holder)
            )
            binding.ivDelete.setOnClickListener(ClickDispatchListener(holder, this, this@TxtTocRuleDialog))
        }
    }

    interface CallBack {
        fun onTocRuleSelected(tocRegex: String)
    }
}
