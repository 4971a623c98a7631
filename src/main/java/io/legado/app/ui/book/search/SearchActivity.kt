/*
 * Runs a book search across sources. A submitted query goes, trimmed, to SearchViewModel, whose
 * LiveData fill the result list; each change of the text also filters the shelf for books whose
 * name or author holds it. Saved keywords come from a database flow ordered by time, and picking
 * one puts it back in the box and submits it. The menu flips the precision-search preference and
 * reruns the search, or opens the scope dialog. The three adapters report clicks through the
 * CallBack interfaces this activity implements.
 */
package io.legado.app.ui.book.search

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LazyProvider
import app.media.UiCallbackInvoker
import app.ui.click.ClickDispatcher
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.databinding.ActivityBookSearchBinding
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.association.MultiCaseConsumer
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.gone
import io.legado.app.utils.putPrefBoolean
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.visible
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SearchActivity : VMBaseActivity<ActivityBookSearchBinding, SearchViewModel>(),
    SearchAdapter.CallBack, HistoryKeyAdapter.CallBack, BookAdapter.CallBack {

    override val binding by lazy { ActivityBookSearchBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<SearchViewModel>()
    private val adapter by lazy { LazyProvider(this, 14).invoke() as SearchAdapter }
    private val historyKeyAdapter by lazy { UiCallbackInvoker(this, 8).invoke() as HistoryKeyAdapter }
    private val bookAdapter by lazy { BookAdapter(this, this) }
    val searchView: SearchView by lazy { binding.searchView }
    var precisionSearchMenuItem: MenuItem? = null

    override fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.titleBar.toolbar)
        setTitle(R.string.book_search_title)
        // Results and history run in vertical lists; shelf matches run in one horizontal row.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.rvHistoryKey.layoutManager = LinearLayoutManager(this)
        binding.rvHistoryKey.adapter = historyKeyAdapter
        binding.rvBookshelfSearch.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBookshelfSearch.adapter = bookAdapter
        // Stops the running search; the view model also posts false to the searching state.
        binding.fbStop.setOnClickListener { viewModel.stop() }
        binding.tvClearHistory.setOnClickListener(ClickDispatcher(this, 9))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Focus leaves the box before the key is checked, even for a blank query.
                searchView.clearFocus()
                // A key of only spaces trims to empty and starts nothing; a real key hides the
                // input help first.
                query?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    binding.llInputHelp.gone()
                    viewModel.search(it)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The input help comes back when the box is emptied and is hidden again only on
                // submit.
                if (newText.isNullOrBlank()) binding.llInputHelp.visible()
                // Each change reads the shelf once with first(), so the row does not follow later
                // shelf changes. For a blank key the filter rejects every book and the row
                // empties. Matching is case-sensitive: key 'Ring' matches 'The Ring' but not
                // 'ring'.
                lifecycleScope.launch {
                    bookAdapter.setItems(appDb.bookDao.flowBookshelf(-1).first().filter {
                        !newText.isNullOrBlank() && (it.name.contains(newText) || it.author.contains(newText))
                    })
                }
                // False leaves the default handling of the text change in place.
                return false
            }
        })
    }

    override fun observeEvents() {
        // Each new result list replaces the whole previous one.
        viewModel.searchBookLiveData.observe(this) { adapter.setItems(it) }
        viewModel.isSearchLiveData.observe(this) { DispatchCallback(this, 9).invoke(it) }
        viewModel.searchFinishLiveData.observe(this) { CallbackDispatcher(this, 9).invoke(it) }
        viewModel.historyModel.stateLiveData.observe(this) { MultiCaseConsumer(this, 7).invoke(it) }
        lifecycleScope.launch {
            // The collect lasts as long as the lifecycle scope, so every insert or delete in the
            // keyword table refills the history list.
            appDb.searchKeywordDao.flowByTime().collect { historyKeyAdapter.setItems(it) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A passed scope is stored without posting, so observers of stateLiveData are not called
        // for it.
        intent.getStringExtra("searchScope")?.let { viewModel.historyModel.update(it, false) }
        val key = intent.getStringExtra("key")
        if (!key.isNullOrBlank()) {
            // Submitting the passed key follows the same path as a typed query, including the
            // shelf filter.
            searchView.setQuery(key, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.book_search, menu)
        precisionSearchMenuItem = menu.findItem(R.id.menu_precision_search)
        // The check mark follows the stored preference, which is read each time the menu is built.
        precisionSearchMenuItem?.isChecked = getPrefBoolean("precisionSearch")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_precision_search -> {
                // The preference is flipped and then read back, so the check mark shows what was
                // stored.
                putPrefBoolean("precisionSearch", !getPrefBoolean("precisionSearch"))
                item.isChecked = getPrefBoolean("precisionSearch")
                // Clearing searchKey makes the view model treat the current query as a new key, so
                // it cancels the search and starts again instead of loading more. A blank query
                // leaves searchKey empty and runs nothing.
                viewModel.searchKey = ""
                viewModel.search(searchView.query.toString())
            }
            R.id.menu_search_scope -> showDialogFragment(SearchScopeDialog())
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showBookInfo(name: String, author: String, bookUrl: String) {
        startActivity(Intent(this, BookInfoActivity::class.java).apply {
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        })
    }

    override fun showBookInfo(book: Book) {
        // Shelf books open the same info screen as search results, keyed by name, author and URL.
        showBookInfo(book.name, book.author, book.bookUrl)
    }

    override fun searchHistory(key: String) {
        // True submits the word, so it is searched as though typed.
        searchView.setQuery(key, true)
    }

    override fun deleteHistory(searchKeyword: SearchKeyword) {
        viewModel.deleteHistory(searchKeyword)
    }
}
