/*
 * Dialog listing the stored keyboard assist keys, one row per entry showing its value beside a
 * delete label. On creation the list is wired to an inner adapter, and a coroutine keeps it in
 * step with the database: each emission of the DAO's flow replaces the adapter's items, so a row
 * vanishes as soon as its entry leaves the table. The OK button only closes the dialog.
 */
package io.legado.app.ui.widget.keyboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.databinding.DialogRecyclerViewBinding
import io.legado.app.databinding.ItemGroupManageBinding
import io.legado.app.ui.association.SourceItemClickListener
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The keyboard tool bar's assist keys; each can be deleted.
 */
class KeyboardAssistsConfig : BaseDialogFragment(R.layout.dialog_recycler_view) {

    private val binding by viewBinding(DialogRecyclerViewBinding::bind)
    /**
     * Lazy because requireContext only works once the fragment is attached; the first read is in
     * onFragmentCreated.
     */
    private val adapter by lazy { AssistAdapter(requireContext()) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvOk.setOnClickListener { dismissAllowingStateLoss() }
        // Runs in the fragment's lifecycleScope, so collection ends when the fragment is
        // destroyed; flowOn moves the query upstream to the IO dispatcher while setItems runs on
        // the main thread.
        lifecycleScope.launch {
            appDb.keyboardAssistDao.flowAll().flowOn(Dispatchers.IO).collect { adapter.setItems(it) }
        }
    }

    inner class AssistAdapter(context: Context) :
        RecyclerAdapter<KeyboardAssist, ItemGroupManageBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemGroupManageBinding {
            return ItemGroupManageBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemGroupManageBinding,
            item: KeyboardAssist,
            payloads: MutableList<Any?>
        ) {
            binding.tvGroup.text = item.value
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemGroupManageBinding) {
            binding.tvDel.setText(R.string.delete)
            // Click handling goes to SourceItemClickListener with this adapter, the row's holder,
            // this dialog and 0.
            binding.tvDel.setOnClickListener(
                SourceItemClickListener(this, holder, this@KeyboardAssistsConfig, 0)
            )
        }
    }
}
