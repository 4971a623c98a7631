/*
 * Lists book candidates from the view model shared with the host activity, lets the user select
 * them, and sends the selection to addToBookshelf. The adapter reports selection changes through
 * ImportBookAdapter.CallBack, and updateAddButton then redraws the add label and its color. scan
 * refreshes the list from a folder when called. All view setup happens in onFragmentCreated, after
 * the view exists.
 */
package io.legado.app.ui.book.import_.local

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentSmartRecognitionBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.FontItem
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import io.legado.app.utils.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import io.legado.app.utils.viewbindingdelegate.viewBinding

class SmartRecognitionFragment :
    VMBaseFragment<ImportLocalViewModel>(R.layout.fragment_smart_recognition),
    ImportBookAdapter.CallBack {

    override val viewModel by activityViewModels<ImportLocalViewModel>()
    val binding by viewBinding { fragment: Fragment ->
        FragmentSmartRecognitionBinding.bind(fragment.requireView())
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; this fragment is the
     * adapter's callback.
     */
    val adapter by lazy { ImportBookAdapter(requireContext(), this) }
    var loadJob: Job? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in lifecycleScope, so the setup and its nested collector are cancelled with the
        // fragment's lifecycle.
        lifecycleScope.launch {
            binding.llTip.gone()
            binding.llRecognizeResult.visible()
            binding.tvEmptyMsg.setText(R.string.empty_msg_import_book)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter
            binding.selectActionBar.setOnClickListener {
                // Works as a toggle: a full selection is cleared, otherwise every row is selected,
                // and the button is redrawn either way.
                if (adapter.isSelectAll){
                    adapter.clearSelection()
                    updateAddButton()
                } else {
                    adapter.selectAll()
                    updateAddButton()
                }
            }
            binding.btnConfirm.setOnClickListener {
                // Sends the current selection, which may be empty, to the view model.
                viewModel.addToBookshelf(adapter.selected)
            }
            lifecycleScope.launch {
                // Runs in its own child coroutine; each new list replaces the adapter's items.
                viewModel.bookNameListData.collect {
                    adapter.setItems(it)
                }
            }
        }
    }

    /** Lists the txt books under [doc] again. */
    suspend fun scan(doc: FontItem) {
        // Runs on the caller's dispatcher and reads the Uri's path as a local File.
        val books = viewModel.scanBooks(File(doc.uri.path.orEmpty()))
        // The adapter and the progress bar are views, so they are updated on the main thread once
        // the scan returns.
        withContext(Dispatchers.Main) {
            adapter.setItems(books)
            binding.progressBar.setAutoLoading(false)
        }
    }

    @Synchronized
    override fun nextDoc(fileDoc: FontItem) {
    }

    override fun updateAddButton() {
        // A non-empty selection uses the current theme's accent color; with no selection, each
        // theme gets its own fixed parsed color.
        val color = if (adapter.selected.size > 0) {
            if (AppConfig.isNightTheme) {
                requireContext().getCompatColor(R.color.tomato_night_accent)
            } else {
                requireContext().getCompatColor(R.color.tomato_day_accent)
            }
        } else {
            if (AppConfig.isNightTheme) {
                Color.parseColor("#575757")
            } else {
                Color.parseColor("#B4B4B4")
            }
        }
        binding.tvSelectedCount.setTextColor(color)
        // For example, three selected books give 加入书架(3); with none selected, no count is shown.
        binding.tvSelectedCount.text = if (adapter.selected.size > 0) {
            "加入书架(${adapter.selected.size})"
        } else {
            "加入书架"
        }
    }
}
