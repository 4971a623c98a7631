/*
 * Lists every book source, read from the database on the IO dispatcher, and lets the user mark at
 * most one of them. The mark is kept in selected as 'name::url' and starts from
 * AppConfig.searchScope; clicking the marked source clears it to empty. OK hands the choice to the
 * SearchActivity's scope model, or writes AppConfig directly when the dialog is shown over another
 * activity.
 */
package io.legado.app.ui.book.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.search.SearchActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.DialogSearchScopeBinding
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Picks the source a search runs in: none picked means all sources. */
class SearchScopeDialog : BaseDialogFragment(R.layout.dialog_search_scope) {

    val binding by viewBinding(DialogSearchScopeBinding::bind)
    val adapter by lazy { RecyclerAdapter(requireContext()) }
    /**
     * Read once when the dialog is built; a saved scope that is not the 'name::url' of a listed
     * source leaves every row unmarked.
     */
    private var selected: String = AppConfig.searchScope

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCancel.setOnClickListener(SearchActionClickListener(this, 9))
        binding.tvOk.setOnClickListener {
            (activity as? SearchActivity)?.viewModel?.historyModel?.update(selected)
                ?: run { AppConfig.searchScope = selected }
            dismiss()
        }
        lifecycleScope.launch {
            val sources = withContext(Dispatchers.IO) { appDb.bookSourceDao.getAll() }
            adapter.setItems(sources)
        }
    }

    inner class RecyclerAdapter(context: Context) :
        io.legado.app.base.adapter.RecyclerAdapter<BookSource, ItemFilletTextBinding>(context) {

        override fun getViewBinding(parent: ViewGroup): ItemFilletTextBinding {
            return ItemFilletTextBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: ItemViewHolder,
            binding: ItemFilletTextBinding,
            item: BookSource,
            payloads: MutableList<Any?>
        ) {
            binding.textView.text = item.bookSourceName
            // Rows are compared by the same 'name::url' string that is stored, so a source renamed
            // since it was saved no longer shows as marked.
            binding.textView.isSelected = selected == scopeOf(item)
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
            binding.root.setOnClickListener {
                getItem(holder.layoutPosition)?.let {
                    // Tapping the marked source again clears the choice; tapping another moves it:
                    // with 'A::u1' selected, tapping B with URL u2 gives 'B::u2'.
                    selected = if (selected == scopeOf(it)) "" else scopeOf(it)
                    // Every row is rebound, since the mark may leave a row other than the one
                    // tapped.
                    notifyItemRangeChanged(0, itemCount, "up")
                }
            }
        }

        private fun scopeOf(source: BookSource) =
            "${source.bookSourceName}::${source.bookSourceUrl}"
    }
}
