/*
 * Loads the book first and submits a passed search word only once initBook calls back. Each submit
 * cancels the running job, empties the list, runs searchChapters on the IO dispatcher and shows
 * the results when it ends. Choosing a result ends the activity with RESULT_OK.
 */
package io.legado.app.ui.book.searchContent

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.click.ClickDispatcher
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivitySearchContentBinding
import io.legado.app.ui.association.SwitchClickListener2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Searches the saved chapter texts of the book given by "bookUrl"; 停止 cancels the search; a click returns the chapter "index". */
class SearchContentActivity :
    VMBaseActivity<ActivitySearchContentBinding, SearchContentViewModel>(),
    SearchContentAdapter.CallBack {

    override val binding by lazy { ActivitySearchContentBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<SearchContentViewModel>()
    val adapter by lazy { SearchContentAdapter(this, this) }
    val layoutManager by lazy { LinearLayoutManager(this) }
    var searchJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.ivSearchContentBottom.setOnClickListener(ClickDispatcher(this, 10))
        binding.tvStop.setOnClickListener(SwitchClickListener2(this, 8))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                binding.searchView.clearFocus()
                // Unlike the book search, the query is not trimmed; only a blank one is dropped.
                query?.takeIf { it.isNotBlank() }?.let { startSearch(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a book URL the book is never loaded, and no passed word is searched.
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        viewModel.initBook(bookUrl) {
            intent.getStringExtra("searchWord")?.let { binding.searchView.setQuery(it, true) }
        }
    }

    private fun startSearch(key: String) {
        // The earlier job is cancelled, so its results cannot land after this search clears the
        // list; a cancelled withContext never returns to setItems.
        searchJob?.cancel()
        adapter.clearItems()
        searchJob = lifecycleScope.launch {
            val results = withContext(Dispatchers.IO) { viewModel.searchChapters(key) }
            adapter.setItems(results)
        }
    }

    override fun openSearchResult(searchResult: SearchResult, index: Int) {
        setResult(RESULT_OK, Intent().putExtra("index", searchResult.chapterIndex))
        finish()
    }
}
