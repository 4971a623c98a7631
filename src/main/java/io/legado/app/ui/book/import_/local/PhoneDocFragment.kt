/*
 * Browses the folders of a document tree for local book import, keeping the stack of entered
 * folders in the shared view model's subDocs on top of rootDoc. Entering a folder through nextDoc
 * pushes onto the stack and going back pops it, and both end in updateSelection, which rebuilds
 * the shown path and asks the view model to load the deepest folder. Loaded items reach the
 * adapter through docsData, and the adapter's selection drives the add-to-bookshelf label and
 * colour and is sent to addToBookshelf on tap.
 */
package io.legado.app.ui.book.import_.local

import android.os.Bundle
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentPhoneDocBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.FontItem
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import kotlinx.coroutines.launch
import theme.ThemeColorHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding
import java.io.File

class PhoneDocFragment : VMBaseFragment<ImportLocalViewModel>(R.layout.fragment_phone_doc),
    ImportBookAdapter.CallBack {

    private val binding by viewBinding(FragmentPhoneDocBinding::bind)

    override val viewModel by activityViewModels<ImportLocalViewModel>()

    private val adapter by lazy { ImportBookAdapter(requireContext(), this) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            binding.layTop.setBackgroundColor(ThemeColorHelper.getPrimaryColor(requireContext()))
            binding.tvEmptyMsg.setText(R.string.empty_msg_import_book)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

            binding.recyclerView.adapter = adapter

            binding.tvSelectedCount.setOnClickListener {
                // Sends the adapter's current selection; showCurrentPath calls
                // adapter.clearSelection on every folder change, so the selection is reset
                // whenever the folder changes.
                viewModel.addToBookshelf(adapter.selected)
            }
            binding.tvGoBack.setOnClickListener {
                // 返回上一级目录
                viewModel.subDocs.removeLastOrNull()
                updateSelection()
            }
            viewModel.docsData.observe(viewLifecycleOwner) {
                adapter.setItems(it)
            }
            updateSelection()
        }
    }

    private fun showCurrentPath(item0: FontItem) {
        binding.tvEmptyMsg.gone()
        // Builds from the root's path plus a separator; e.g. root path /books with subDocs [a, b]
        // gives /books/a/b/, shown as 内部存储books/a/b/ because only the first character is replaced.
        val defaultSrc = item0.uri.path + File.separator
        var item = item0
        var path = defaultSrc
        // 拼接已进入的子目录
        for (item1 in viewModel.subDocs) {
            item = item1
            path = path + item.name + File.separator
        }
        // 根目录显示为“内部存储”
        binding.tvPath.text = path.replaceRange(0, 1, "内部存储")
        adapter.clearSelection()
        // item is the last pushed folder, or the root when the stack is empty.
        viewModel.loadDoc(item)
    }

    @Synchronized
    fun updateSelection() {
        binding.tvGoBack.isEnabled = viewModel.subDocs.isNotEmpty()

        // With no root yet, nothing is shown or loaded.
        viewModel.rootDoc?.let { item ->
            showCurrentPath(item)
        }
    }

    @Synchronized
    override fun nextDoc(item: FontItem) {
        viewModel.subDocs.add(item)
        updateSelection()
    }

    override fun updateAddButton() {
        val color = if (adapter.selected.isNotEmpty()) {
            if (AppConfig.isNightTheme) {
                requireContext().getCompatColor(R.color.tomato_night_accent)
            } else {
                requireContext().getCompatColor(R.color.tomato_day_accent)
            }
        } else {
            // Grey, chosen per theme, marks an empty selection.
            if (AppConfig.isNightTheme) "#575757".toColorInt() else "#B4B4B4".toColorInt()
        }
        binding.tvSelectedCount.setTextColor(color)
        binding.tvSelectedCount.text = if (adapter.selected.isNotEmpty()) {
            "加入书架(${adapter.selected.size})"
        } else "加入书架"
    }

}
