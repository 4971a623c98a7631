package io.legado.app.ui.book.group

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.UiCallbackInvoker
import com.google.android.material.textfield.TextFieldActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.DialogBookGroupPickerBinding
import io.legado.app.databinding.ItemGroupSelectBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding

class GroupSelectDialog() : BaseDialogFragment(R.layout.dialog_book_group_picker) {

    constructor(groupId: Long, requestCode: Int) : this() {
        arguments = Bundle().apply {
            putLong("groupId", groupId)
            putInt("requestCode", requestCode)
        }
    }

    private val binding by viewBinding(DialogBookGroupPickerBinding::bind)
    private val viewModel by viewModels<GroupViewModel>()
    private val adapter by lazy { UiCallbackInvoker(this, 4).invoke() as GroupAdapter }
    private var groupId: Long = 0

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        groupId = arguments?.getLong("groupId") ?: 0
        val requestCode = arguments?.getInt("requestCode") ?: -1
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolBar.navigationIcon?.mutate()?.setTint(ContextCompat.getColor(requireContext(), R.color.primaryText))
        binding.toolBar.setNavigationOnClickListener(TextFieldActionClickListener(this, 4))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvOk.setOnClickListener {
            (activity as? CallBack)?.upGroup(requestCode, groupId)
            dismissAllowingStateLoss()
        }
        viewModel.groupsLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.loadGroups()
    }

    inner class GroupAdapter(context: Context) :
        RecyclerAdapter<BookGroup, ItemGroupSelectBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemGroupSelectBinding {
            return ItemGroupSelectBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGroupSelectBinding,
            item: BookGroup,
            payloads: MutableList<Any?>
        ) {
            binding.cbGroup.text = item.groupName
            binding.cbGroup.isChecked = (groupId and item.groupId) > 0
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupSelectBinding) {
            binding.cbGroup.setOnCheckedChangeListener { view, checked ->
                if (view.isPressed) {
                    getItem(holder.layoutPosition)?.let {
                        groupId = if (checked) groupId + it.groupId else groupId - it.groupId
                    }
                }
            }
        }
    }

    interface CallBack {
        fun upGroup(requestCode: Int, groupId: Long)
    }
}
