/*
 * Shows a book source's explore results as a growing list with a load-more footer. A new page is
 * asked for by scrolling to the bottom or tapping the footer, and both go through onReceive to the
 * view model's explore. Each posted page first stops the footer's loading state, then either ends
 * loading with noMore (an empty page, or one already shown) or is appended to the adapter. Errors
 * posted by the view model show on the footer, whose tap retries.
 */
package io.legado.app.ui.book.explore

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityExploreShowBinding
import io.legado.app.ui.association.AssociationUiCallback
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.widget.recycler.LoadMoreView

/** The books of one explore entry of a book source, page by page. */
class ExploreShowActivity : VMBaseActivity<ActivityExploreShowBinding, ExploreShowViewModel>(),
    ExploreShowAdapter.CallBack {

    override val binding by lazy { ActivityExploreShowBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<ExploreShowViewModel>()
    val adapter by lazy { ExploreShowAdapter(this, this) }
    val loadMoreView by lazy { LoadMoreView(this, null) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = intent.getStringExtra("exploreName")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.addFooterView { AssociationUiCallback(this, 3).invoke(it) as ViewBinding }
        loadMoreView.startLoad()
        loadMoreView.setOnClickListener {
            // The isLoading check keeps a tap during a request from starting a second one;
            // clearing errorMsg and setting hasMore back to true lets a failed or finished list
            // load again.
            if (!loadMoreView.isLoading) {
                loadMoreView.errorMsg = ""
                loadMoreView.hasMore = true
                loadMoreView.startLoad()
                onReceive()
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list's end is on screen, so each scroll
                // there asks for one page, but only while more pages remain and none is loading.
                if (!recyclerView.canScrollVertically(1) && loadMoreView.hasMore && !loadMoreView.isLoading) {
                    loadMoreView.startLoad()
                    onReceive()
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.booksData.observe(this) { p0 ->
            // stopLoading runs before any check, so every outcome clears the loading state.
            loadMoreView.stopLoading()
            // A page counts as already shown when both its first and last books are among the
            // adapter's items; the set lookup compares books with equals.
            if (p0.isEmpty() && adapter.items.isEmpty()) {
                loadMoreView.noMore()
            } else if (p0.isEmpty()) {
                loadMoreView.noMore()
            } else if (adapter.items
                    .toSet().contains(p0.first()) && adapter.items
                    .toSet().contains(p0.last())
            ) {
                // The page only repeats items already shown
                loadMoreView.noMore()
            } else {
                adapter.addItems(p0)
            }
        }
        viewModel.errorLiveData.observe(this) { loadMoreView.showError(it) }
        viewModel.initData(intent)
    }

    /** Loads the next page. */
    fun onReceive() {
        viewModel.explore()
    }

    override fun showBookInfo(book: Book) {
        startActivity(Intent(this, BookInfoActivity::class.java).apply {
            putExtra("name", book.name)
            putExtra("author", book.author)
            putExtra("bookUrl", book.bookUrl)
        })
    }
}
