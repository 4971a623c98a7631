/*
 * Uses the same view model as the book switch, but a pick yields one chapter's text for the host.
 * changeTo looks up the source, builds a Book from the result, fetches its chapter list, takes the
 * chapterIndex entry and loads its content. A missing step throws an error shown as a toast;
 * success passes the text to CallbackDispatcher. Top and bottom moves change only the search
 * book's originOrder.
 */
package io.legado.app.ui.book.changesource

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.DialogChapterChangeSourceBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.association.MenuClickListener2
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.exception.NoStackTraceException
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Lists the sources of the book given by "name" and "author"; a click gives the host the text of
 * chapter "chapterIndex" from that source.
 */
class ChangeChapterSourceDialog : BaseDialogFragment(R.layout.dialog_chapter_change_source),
    ChangeChapterSourceAdapter.CallBack {

    val binding by viewBinding(DialogChapterChangeSourceBinding::bind)
    val viewModel by viewModels<ChangeBookSourceViewModel>()
    val adapter by lazy { ChangeChapterSourceAdapter(requireContext(), this) }
    val callBack: CallBack? get() = activity as? CallBack
    private val editSourceResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // After editing, the list is published again. If the result carries "origin", that
            // source is searched again in the background.
            viewModel.refresh()
            it.data?.getStringExtra("origin")?.let { url -> viewModel.execute { viewModel.refreshSource(url) } }
        }
    override val bookUrl: String?
        get() = arguments?.getString("bookUrl")

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.initData(arguments)
        binding.toolBar.title = viewModel.name
        binding.toolBar.inflateMenu(R.menu.change_source)
        binding.toolBar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_start_stop) viewModel.startOrStopSearch()
            if (it.itemId == R.id.menu_scroll_current) MenuClickListener2(this, 1).onClick(binding.root)
            true
        }
        // The loading view stays hidden until a source is picked.
        binding.loadingView.hide()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.startOrStopSearch()
    }

    override fun observeEvents() {
        viewModel.searchBooksLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
    }

    /** Searches again in the sources of the given group. */
    fun handleSearchGroup(group: String) {
        // If a search is running, the first toggle stops it so the second starts a new one with
        // this group; otherwise one toggle starts it.
        AppConfig.searchGroup = group
        binding.toolBar.subtitle = group
        if (viewModel.isLoading.value == true) viewModel.startOrStopSearch()
        viewModel.startOrStopSearch()
    }

    override fun changeTo(searchBook: SearchBook) {
        // getInt gives 0 for a missing key, and a missing Bundle also falls back to 0.
        val index = arguments?.getInt("chapterIndex") ?: 0
        binding.loadingView.startLoading()
        viewModel.execute {
            val source = appDb.bookSourceDao.getBookSource(searchBook.origin)
                ?: throw NoStackTraceException("书源不存在")
            val book = searchBook.toBook()
            // An index past the end gives null and so the "目录为空" error, for example index 50 with
            // 40 chapters.
            val chapter = WebBook.getChapterListAwait(source, book).getOrNull(index)
                ?: throw NoStackTraceException("目录为空")
            BookHelp.getContent(book, chapter) ?: throw NoStackTraceException("章节内容为空")
        }.onSuccess { content ->
            CallbackDispatcher(this, 2).invoke(content)
        }.onError {
            // Only the error path hides the loading view.
            binding.loadingView.hide()
            toastOnUi(it.localizedMessage)
        }
    }

    /**
     * -1 sorts this source before those with non-negative orders, and Int.MAX_VALUE after all of
     * them.
     */
    override fun topSource(searchBook: SearchBook) = updateOrder(-1, searchBook)

    override fun bottomSource(searchBook: SearchBook) = updateOrder(Int.MAX_VALUE, searchBook)

    override fun editSource(searchBook: SearchBook) {
        editSourceResult.launch(Intent(requireContext(), BookSourceEditActivity::class.java).apply {
            putExtra("sourceUrl", searchBook.origin)
        })
    }

    override fun disableSource(searchBook: SearchBook) {
        viewModel.removeSource(searchBook.origin)
    }

    override fun deleteSource(searchBook: SearchBook) {
        viewModel.execute {
            appDb.bookSourceDao.getBookSource(searchBook.origin)?.let { appDb.bookSourceDao.delete(it) }
            viewModel.removeSource(searchBook.origin)
        }
    }

    private fun updateOrder(order: Int, searchBook: SearchBook) {
        viewModel.execute {
            searchBook.originOrder = order
            appDb.searchBookDao.insert(searchBook)
            viewModel.refresh()
        }
    }

    interface CallBack {
        fun replaceContent(content: String)
    }
}
