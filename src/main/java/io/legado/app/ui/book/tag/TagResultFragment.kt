/*
 * Shows one category's books from TagResultViewModel, using the "categoryId" and "categoryName"
 * arguments. The first page loads on creation, and scrolling to the bottom loads the next page. A
 * filter change resets paging to page 1 and loads again. Books and errors come back through
 * LiveData. loadMoreView, owned by the adapter, tracks whether more pages exist and whether a load
 * is running.
 */
package io.legado.app.ui.book.tag

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.SameAuthorFragmentBinding
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** Books of one category, with the server's filters in the header and paging at the bottom. */
class TagResultFragment : VMBaseFragment<TagResultViewModel>(R.layout.same_author_fragment),
    TagResultAdapter.FilterListener {

    val binding by viewBinding(SameAuthorFragmentBinding::bind)
    override val viewModel: TagResultViewModel by viewModels()
    lateinit var adapter: TagResultAdapter
    /**
     * This getter reads adapter, so it can be used only after adapter has been set.
     */
    val loadMoreView: LoadMoreView get() = adapter.loadMoreView
    /**
     * filter sets this to true when it restarts paging.
     */
    var isRefresh = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val categoryId = arguments?.getString("categoryId")
        // Without a category there is nothing to load, so the screen closes.
        if (categoryId == null) {
            requireActivity().finish()
            return
        }
        // The adapter is created only after the argument check, and loadMoreView depends on it.
        adapter = TagResultAdapter(requireContext(), this)
        arguments?.getString("categoryName")?.let { binding.titleBar.setTitleText(it) }
        binding.titleBar.leftIcon.setOnClickListener {
            activity?.finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the bottom is reached. The isLoading check
                // keeps repeated scroll events from sending duplicate requests.
                if (!recyclerView.canScrollVertically(1) && adapter.itemCount > 0 &&
                    loadMoreView.hasMore && !loadMoreView.isLoading
                ) {
                    loadMoreView.startLoad()
                    viewModel.loadBooks()
                }
            }
        })
        viewModel.tagResult.observe(viewLifecycleOwner) { MultiCaseActionLambda(this, 14).invoke(it) }
        viewModel.books.observe(viewLifecycleOwner) { LambdaAdapter(this, 12).invoke(it) }
        viewModel.errorMsg.observe(viewLifecycleOwner) {
            // Loading is stopped so that a later scroll can try again.
            loadMoreView.stopLoading()
            toastOnUi(it)
        }
        // categoryId is set before the first load, because the request reads it.
        viewModel.categoryId = categoryId
        viewModel.loadBooks()
    }

    private fun filter(key: String, value: String) {
        // Filters add up: earlier keys stay, and a repeated key replaces its old value.
        viewModel.filters[key] = value
        // Paging restarts, because the old pages were fetched under different filters.
        viewModel.page = 1
        isRefresh = true
        viewModel.loadBooks()
    }

    /**
     * All four filter kinds go through the same filter method.
     */
    override fun onCategoryFilter(key: String, value: String) = filter(key, value)

    override fun onWordsFilter(key: String, value: String) = filter(key, value)

    override fun onOverFilter(key: String, value: String) = filter(key, value)

    override fun onSortFilter(key: String, value: String) = filter(key, value)
}
