/*
 * The dialog owns the view and ChangeBookSourceViewModel runs the search and keeps the result
 * list. The adapter reports row actions back through the CallBack methods here. Each source action
 * writes to the database inside viewModel.execute, then asks the view model to filter and sort
 * again, so the list shows the new order or removal. Menu, search-open and loading-state handling
 * go to shared listener classes with numeric action codes.
 */
package io.legado.app.ui.book.changesource

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.support.MultiCallback
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.DialogBookChangeSourceBinding
import io.legado.app.help.config.AppConfig
import com.google.android.material.textfield.ViewActionClickListener
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.ActionDispatcher
import io.legado.app.ui.association.AssociationActionCallback
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Lists the sources that hold the book given by "name" and "author"; a click opens it from that source.
 * Its menu stops or restarts the search, scrolls to the current source or to the bottom, and searches
 * all sources again; its search view shows only the sources whose name holds the typed text.
 */
class ChangeBookSourceDialog : BaseDialogFragment(R.layout.dialog_book_change_source),
    ChangeBookSourceAdapter.CallBack {

    val binding by viewBinding(DialogBookChangeSourceBinding::bind)
    val viewModel by viewModels<ChangeBookSourceViewModel>()
    val adapter by lazy { ChangeBookSourceAdapter(requireContext(), this) }
    /**
     * The edit result goes to MultiCallback with code 7. registerForActivityResult has to run
     * while the fragment is being constructed, which is why it is a field initializer.
     */
    private val editSourceResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            MultiCallback(this, 7).onActivityResult(it)
        }
    override val bookUrl: String?
        get() = arguments?.getString("bookUrl")
    /**
     * Gives the origin of the stored search book for bookUrl, querying the database on each read.
     * It is null when there is no bookUrl argument or no stored row.
     */
    val curSourceUrl: String?
        get() = bookUrl?.let { appDb.searchBookDao.getSearchBook(it)?.origin }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the toolbar is set, because name and author come from the arguments
        // here.
        viewModel.initData(arguments)
        binding.toolBar.title = viewModel.name
        binding.toolBar.subtitle = viewModel.author
        binding.toolBar.inflateMenu(R.menu.change_source)
        binding.toolBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_start_stop -> viewModel.startOrStopSearch()
                R.id.menu_scroll_current -> ViewActionClickListener(this, 3).onClick(null)
                R.id.menu_scroll_bottom -> ActionClickListener(this, 3).onClick(binding.root)
                R.id.menu_search_all -> ActionDispatcher(this, 4).invoke(null)
            }
            true
        }
        // Replaces the author subtitle set above with the search group whenever one is configured.
        upGroupMenuName()
        binding.searchView.setOnSearchClickListener(MultiActionClickListener2(this, 2))
        // Closing the search view restores title and subtitle; returning false lets SearchView
        // close as it normally does.
        binding.searchView.setOnCloseListener {
            binding.toolBar.title = viewModel.name
            upGroupMenuName()
            false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // Each keystroke filters the shown list again by source name.
            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.screen(newText)
                return false
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Starts the search at creation; since the call toggles, calling it again would cancel.
        viewModel.startOrStopSearch()
    }

    override fun observeEvents() {
        viewModel.searchBooksLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { AssociationActionCallback(this, 4).invoke(it) }
    }

    /** Shows the searched group, or nothing for all sources, under the title. */
    fun upGroupMenuName() {
        // An empty group shows the author instead. With a group such as "fast", the subtitle is
        // "fast".
        binding.toolBar.subtitle = AppConfig.searchGroup.ifEmpty { viewModel.author }
    }

    override fun changeTo(searchBook: SearchBook) {
        startActivity(Intent(requireContext(), BookInfoActivity::class.java).apply {
            putExtra("name", searchBook.name)
            putExtra("author", searchBook.author)
            putExtra("bookUrl", searchBook.bookUrl)
        })
        dismissAllowingStateLoss()
    }

    override fun topSource(searchBook: SearchBook) {
        moveSource(searchBook, top = true)
    }

    override fun bottomSource(searchBook: SearchBook) {
        moveSource(searchBook, top = false)
    }

    /**
     * A top move gives the source one less than the smallest customOrder of all sources, and a
     * bottom move one more than the largest. Orders 2, 5 and 9 give 1 or 10; with no sources, -1
     * or 1. The order is copied to the search book because refresh sorts by originOrder. refresh
     * runs even when the source is not found.
     */
    private fun moveSource(searchBook: SearchBook, top: Boolean) {
        viewModel.execute {
            val sources = appDb.bookSourceDao.getAll()
            appDb.bookSourceDao.getBookSource(searchBook.origin)?.let { source ->
                source.customOrder = if (top) {
                    (sources.minOfOrNull { it.customOrder } ?: 0) - 1
                } else {
                    (sources.maxOfOrNull { it.customOrder } ?: 0) + 1
                }
                appDb.bookSourceDao.insert(source)
                searchBook.originOrder = source.customOrder
                appDb.searchBookDao.insert(searchBook)
            }
            viewModel.refresh()
        }
    }

    override fun editSource(searchBook: SearchBook) {
        editSourceResult.launch(Intent(requireContext(), BookSourceEditActivity::class.java).apply {
            putExtra("sourceUrl", searchBook.origin)
        })
    }

    /**
     * Only removes the entry from the current list; the stored source is not changed here.
     */
    override fun disableSource(searchBook: SearchBook) {
        viewModel.removeSource(searchBook.origin)
    }

    /**
     * Deletes the stored source, then drops its entry from the list.
     */
    override fun deleteSource(searchBook: SearchBook) {
        viewModel.execute {
            appDb.bookSourceDao.getBookSource(searchBook.origin)?.let { appDb.bookSourceDao.delete(it) }
            viewModel.removeSource(searchBook.origin)
        }
    }

    /**
     * The score is stored as a string. There is no refresh, so the shown order is unchanged.
     */
    override fun setBookScore(score: Int, searchBook: SearchBook) {
        viewModel.execute {
            searchBook.score = score.toString()
            appDb.searchBookDao.insert(searchBook)
        }
    }

    /**
     * The refresh re-sorts the list, so the row moves to its new originOrder.
     */
    override fun updateOrder(order: Int, searchBook: SearchBook) {
        viewModel.execute {
            searchBook.originOrder = order
            appDb.searchBookDao.insert(searchBook)
            viewModel.refresh()
        }
    }
}
