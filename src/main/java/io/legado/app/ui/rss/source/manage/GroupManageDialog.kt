/*
 * Lists the group names held by the activity's RssSourceViewModel and offers to add one. The view
 * model is shared with the host through activityViewModels, so a new list that addGroup sets
 * appears here at once, without a reload. The add button opens a titled dialog from
 * ShapeAttributes and hands its content to an ActionDispatcher. Rows show only the name: the edit
 * control is hidden and no click listeners are registered.
 */
package io.legado.app.ui.rss.source.manage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogGroupManageBinding
import io.legado.app.databinding.ItemGroupManageBinding
import io.legado.app.ui.association.ActionDispatcher
import io.legado.app.utils.gone
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** The groups of the RSS sources; add asks for a new group name. */
class GroupManageDialog : BaseDialogFragment(R.layout.dialog_group_manage) {

    private val binding by viewBinding(DialogGroupManageBinding::bind)
    /**
     * Scoped to the host activity, so when shown from RssSourceActivity it is the same instance
     * that screen uses.
     */
    val viewModel by activityViewModels<RssSourceViewModel>()
    private val adapter by lazy { GroupAdapter(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvAdd.setOnClickListener {
            // with brings ShapeAttributes into scope so that its showTitledDialog extension can be
            // called on the context.
            with(ShapeAttributes) {
                requireContext().showTitledDialog(R.string.group_name, null) {
                    ActionDispatcher(this@GroupManageDialog, 23).invoke(this)
                }
            }
        }
        viewModel.groupsData.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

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
            // Hidden at every bind, so no row offers editing.
            binding.tvEdit.gone()
        }

        /**
         * Left empty, so the rows react to no clicks.
         */
        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {}
    }
}
