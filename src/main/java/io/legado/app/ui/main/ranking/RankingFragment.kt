/*
 * Shows a ranking screen with a category list beside a paged book list, both driven by LiveData
 * from RankingViewModel. Picking a category, from the list or from the title-bar popup menu, sets
 * pending, resets the footer and asks the view model to explore that category's url. The books
 * observer replaces the list while pending is set and appends otherwise. Reaching the bottom or
 * tapping the footer calls loadMore, which the footer's hasMore and isLoading state gates.
 * pageNumber drives the category highlight and its scroll position, and a source-change event
 * reloads the kinds and then the books.
 */
package io.legado.app.ui.main.ranking

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.NovelRankingFragmentBinding
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.observeEvent
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.legado.app.utils.viewbindingdelegate.viewBinding

class RankingFragment :
    VMBaseFragment<RankingViewModel>(R.layout.novel_ranking_fragment),
    RankingBookAdapter.BookClickCallback,
    RankingCategoryAdapter.CategoryClickListener {

    val binding by viewBinding(NovelRankingFragmentBinding::bind)

    override val viewModel by viewModels<RankingViewModel>()

    val categoryAdapter by lazy { RankingCategoryAdapter(requireContext(), this) }
    private val bookAdapter by lazy { RankingBookAdapter(requireContext(), this) }

    lateinit var loadMoreView: LoadMoreView
    /**
     * True means the next books emission is a first page that replaces the list rather than
     * appending; it starts true so the initial load replaces.
     */
    private var pending = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument or missing key becomes an empty string, which is still passed to
        // loadRankingSource.
        val initialCategoryUrl = arguments?.getString("selectedCategoryUrl", "") ?: ""
        // Only on a fresh start; after recreation the viewModels-scoped model keeps its data and
        // is not asked to reload.
        if (savedInstanceState == null) {
            viewModel.execute {
                viewModel.loadRankingSource(initialCategoryUrl)
            }
        }

        with(binding) {
            rvRankList.layoutManager = LinearLayoutManager(requireContext())
            rvRankList.adapter = categoryAdapter

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = bookAdapter
            // Footer that hosts the load-more view
            bookAdapter.notifyDataSetChanged()
            bookAdapter.loadMoreView.reset()
            loadMoreView = bookAdapter.loadMoreView
            // The initial source load is already running, so the footer starts in the same loading
            // state a category switch gives it.
            loadMoreView.startLoad()
            loadMoreView.setOnClickListener { loadMore() }

            recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is false at the bottom, and this fires on every
                    // scroll event there; loadMore's guard stops repeat requests.
                    if (!recyclerView.canScrollVertically(1)) {
                        loadMore()
                    }
                }
            })

            commonTitleBar.rightIcon.setOnClickListener { showMenu(it) }
        }

        viewModel.errorMessage.observe(this) { message ->
            if (message.isNullOrBlank()) return@observe
            // The books observer checks this same flag after a first page to decide whether to
            // show the empty footer.
            bookAdapter.isLoadAll = true
            loadMoreView.showError()
            context?.toastOnUi(message)
        }

        viewModel.books.observe(this) { books ->
            if (pending) {
                pending = false
                bookAdapter.setItems(books)
                binding.recyclerView.scrollToPosition(0)
                // For example, an error that arrived before this first page leaves isLoadAll true,
                // so the footer shows empty instead of offering more.
                if (bookAdapter.isLoadAll) loadMoreView.empty()
            } else {
                bookAdapter.addBooks(books)
            }
        }

        viewModel.kinds.observe(this) { kinds ->
            categoryAdapter.categories = kinds
            categoryAdapter.notifyDataSetChanged()
            val selected = categoryAdapter.selectedPosition
            // selectedPosition can be -1 or beyond a shorter new list, so only an index inside the
            // list is scrolled to.
            if (selected in 0 until categoryAdapter.itemCount) {
                binding.rvRankList.scrollToPosition(selected)
            }
        }

        viewModel.pageNumber.observe(this) { index ->
            if (index < 0) {
                categoryAdapter.selectedPosition = -1
                categoryAdapter.notifyDataSetChanged()
                return@observe
            }
            categoryAdapter.selectedPosition = index
            categoryAdapter.notifyDataSetChanged()
            // The selection can arrive before the category list is filled, so scrolling waits
            // until the index is in range; the kinds observer scrolls once the list is filled.
            if (index < categoryAdapter.itemCount) {
                binding.rvRankList.scrollToPosition(index)
            }
        }
    }

    override fun onCategorySelected(position: Int) {
        pending = true
        loadMoreView.reset()
        // The new category's first page is loading: loadMore drops the footer's asks meanwhile.
        loadMoreView.startLoad()
        // If kinds has no value, url stays null, exploreKey is cleared and no request is sent.
        val kind = viewModel.kinds.value?.get(position)
        // Resetting to 1 makes explore fetch the category's first page, which the pending flag
        // then puts in place of the old list.
        viewModel.page = 1
        val url = kind?.url
        viewModel.exploreKey = url
        if (url != null) {
            val source = viewModel.source
            if (source != null) {
                viewModel.explore(source, url)
            }
        }
        // The pageNumber observer then moves the highlight and scrolls the category list to this
        // position.
        viewModel.pageNumber.postValue(position)
    }

    fun loadMore() {
        if (!loadMoreView.hasMore || loadMoreView.isLoading) return
        loadMoreView.startLoad()
        val url = viewModel.exploreKey
        if (url != null) {
            val source = viewModel.source
            if (source != null) {
                viewModel.explore(source, url)
            }
        }
    }

    private fun showMenu(view: View) {
        val kinds = viewModel.kinds.value ?: return
        PopupMenu(requireContext(), view).apply {
            // Each item id is its index in kinds, so itemId maps straight back to a category
            // position.
            kinds.forEachIndexed { index, kind -> menu.add(0, index, index, kind.title) }
            setOnMenuItemClickListener {
                onCategorySelected(it.itemId)
                true
            }
        }.show()
    }

    override fun onBookInfo(name: String, author: String, bookUrl: String) {
        val intent = Intent(requireContext(), NewBookInfoActivity::class.java).apply {
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        }
        startActivity(intent)
    }

    override fun observeEvents() {
        observeEvent<String>("bookstore_source_change") {
            // The new source's first page replaces the old source's list.
            pending = true
            viewModel.loadKinds()
            lifecycleScope.launch {
                // The books load starts one second after loadKinds, inside lifecycleScope, so it
                // is cancelled if the fragment's lifecycle ends first.
                delay(1000)
                viewModel.loadBooks()
            }
        }
    }
}
