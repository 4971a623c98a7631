/*
 * Lists the source group names held in BookSourceViewModel, which this dialog shares with its host
 * activity. It observes groupsData and then asks for a load. Each add or delete in the ViewModel
 * posts a new list, which replaces the rows. Adding asks for a name in a nested dialog. Each row's
 * delete goes to a SourceItemClickListener built from the row adapter, the holder and this dialog.
 */
package io.legado.app.ui.book.source.manage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import dialog.ShapeAttributes.Companion.showTitledDialog
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.databinding.DialogGroupManageBinding
import io.legado.app.databinding.ItemGroupManageBinding
import io.legado.app.ui.association.SourceItemClickListener
import io.legado.app.utils.gone
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * The groups of the book sources; add gives a new group to the sources that have none, delete
 * takes a group off every source that has it.
 */
class GroupManageDialog : BaseDialogFragment(R.layout.dialog_group_manage) {

    private val binding by viewBinding(DialogGroupManageBinding::bind)
    /**
     * activityViewModels scopes the ViewModel to the activity, so fragments of the same activity
     * get the same instance.
     */
    val viewModel by activityViewModels<BookSourceViewModel>()
    private val adapter by lazy { GroupAdapter(requireContext()) }

    override fun onStart() {
        super.onStart()
        // The width fills the screen and the height fits the content. This is set in onStart, when
        // the dialog's window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvAdd.setOnClickListener {
            requireContext().showTitledDialog(R.string.add_group, null) {
                // A new input view is made each time the add dialog opens.
                val edit = DialogEditTextBinding.inflate(layoutInflater)
                edit.editView.setHint(R.string.group_name)
                setCustomViewProvider { edit.root }
                // The name is trimmed first, and addGroup ignores an empty one.
                setOkButton { viewModel.addGroup(edit.editView.text.toString().trim()) }
                setCancelButton()
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.groupsData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.loadGroups()
    }

    /**
     * The class is inner so that its listener can be given the enclosing dialog.
     */
    inner class GroupAdapter(context: Context) :
        RecyclerAdapter<String, ItemGroupManageBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemGroupManageBinding =
            ItemGroupManageBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGroupManageBinding,
            item: String,
            payloads: MutableList<Any?>
        ) {
            binding.tvGroup.text = item
            // The edit action is hidden, so each row offers only delete.
            binding.tvEdit.gone()
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            // The label is set once per holder, since it is the same for every row.
            binding.tvDel.setText(R.string.delete)
            binding.tvDel.setOnClickListener(
                SourceItemClickListener(this, holder, this@GroupManageDialog, 1)
            )
        }
    }
}
