package io.legado.app.ui.book.group

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.ViewTaskInvoker
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.DialogBookGroupPickerBinding
import io.legado.app.databinding.ItemGroupManageBinding
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding

class GroupManageDialog : BaseDialogFragment(R.layout.dialog_book_group_picker) {

    private val binding by viewBinding(DialogBookGroupPickerBinding::bind)
    private val viewModel by viewModels<GroupViewModel>()
    private val adapter by lazy { ViewTaskInvoker(this, 7).invoke() as GroupAdapter }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.group_manage)
        binding.toolBar.menu.add(R.string.group_add).setOnMenuItemClickListener {
            showDialogFragment(GroupEditDialog())
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvOk.setOnClickListener(ViewActionClickListener(this, 5))
        viewModel.groupsLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.loadGroups()
    }

    inner class GroupAdapter(context: Context) :
        RecyclerAdapter<BookGroup, ItemGroupManageBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemGroupManageBinding {
            return ItemGroupManageBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGroupManageBinding,
            item: BookGroup,
            payloads: MutableList<Any?>
        ) {
            binding.tvGroup.text = item.groupName
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.tvGroup.setOnClickListener {
                getItem(holder.layoutPosition)?.let {
                    showDialogFragment(GroupEditDialog(it))
                }
            }
        }
    }
}
