/*
 * Shows the search results for one category tag as a vertical list with a load-more footer, and
 * reloads that list when the sort or filter choice changes. onFragmentCreated reads the category
 * name, id and metadata filter from the arguments, sets up the view model and sends the first
 * "hot" request. Each result list from searchBooks goes to updateLoadMoreStatus, which sets the
 * footer's hasMore flag. Scrolling to the bottom then asks for the next page with currentSort and
 * metadatas. onChanged replaces both values and restarts paging from page 0.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.lib.webdav.WebDavCallbackDispatcher
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.SameAuthorFragmentBinding
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.ui.main.classify.tingshu.meta.ChooseMetadataView
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.LogUtils
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding

//分类tag搜索结果页面
class TingTagResultFragment : VMBaseFragment<TingTagResultViewModel>(R.layout.same_author_fragment), ChooseMetadataView.MetadataListener {

    val binding by viewBinding(SameAuthorFragmentBinding::bind)
    /**
     * Created lazily, so requireContext() runs only after the fragment is attached.
     */
    val adapter by lazy {
        TingTagResultAdapter(requireContext(), this)
    }
    override val viewModel: TingTagResultViewModel by viewModels()

    lateinit var loadMoreView: LoadMoreView

    /**
     * Stays true from creation and after every filter change, which turns on the short-first-page
     * rule in updateLoadMoreStatus.
     */
    var pendingRefresh = true

    private var categoryName: String? = null
    private var categoryId: String? = null
    private lateinit var metadatas: String
    /**
     * Sort used for scroll-triggered page loads. onChanged keeps it matched with metadatas so
     * later pages keep the chosen order.
     */
    private var currentSort = "hot"

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {

        arguments?.apply {

            categoryName = getString("categoryName", null)
            categoryId = getString("categoryId", null)
            metadatas = getString("metadatas", "-1:3")

            categoryName?.let { binding.titleBar.setTitleText(it) }

            // Without a category id no request can be built, so the host activity is closed and
            // setup stops here.
            if (categoryId == null) {
                requireActivity().finish()
                return
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // footer that holds the load-more view
        adapter.notifyDataSetChanged()
        adapter.getLoadMoreView().reset()

        loadMoreView = adapter.getLoadMoreView()
        // Marks the footer as loading before the first explore call, so the scroll listener cannot
        // start a parallel request.
        loadMoreView.startLoad()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false only when the list cannot move further down. The
                // books check skips an empty list. The hasMore and isLoading checks stop requests
                // past the last page and duplicate requests while one is in flight.
                if (!recyclerView.canScrollVertically(1)) {
                    if (adapter.books.size > 0) {
                        if (loadMoreView.hasMore && !loadMoreView.isLoading) {
                            loadMoreView.startLoad()
                            viewModel.explore(currentSort, metadatas)
                        }
                    }
                }
            }
        })
        binding.titleBar.getLeftIcon().setOnClickListener {
            requireActivity().finish()
        }

        viewModel.categoryId = categoryId!!
        viewModel.bookSource = ApiServiceFactory.getBookSource("https://www.ximalaya.com")!!
        // Starts with "hot" to match the initial value of currentSort.
        viewModel.explore("hot", metadatas)

        viewModel.searchBooks.observe(viewLifecycleOwner) {
                    updateLoadMoreStatus(it)
                    WebDavCallbackDispatcher(this, 12).invoke(it)

                    binding.recyclerView.clearAnimation()
        }
        viewModel.metadataLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.metadataList = it
            }
        }


        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, windowInsetsCompat ->
            val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // Pads the root by the system-bar and cutout insets, so the title bar and the last
            // rows are not drawn under them.
            view.updatePadding(top = insets.top, bottom = insets.bottom)
            windowInsetsCompat
        }
    }

    /**
     * Empty or null data ends paging. A first page under 10 items also ends it. Otherwise load-more
     * stays on; the view model advances the page with each request.
     */
    private fun updateLoadMoreStatus(data: List<Any>?) {
        if (data.isNullOrEmpty()) {
            loadMoreView.hasMore = false
        } else if (data.size < 10 && pendingRefresh) {
            loadMoreView.hasMore = false
        } else {
            loadMoreView.hasMore = true
        }
    }


    override fun onChanged(sortType: String, metadataParams: String, formatSelectedParams: String) {
        LogUtils.log("TAG", "onParamChange -- sortType:${sortType}, metadataParams:${metadataParams}, formatSelectedParams:${formatSelectedParams}")
        pendingRefresh = true
        loadMoreView.reset()
        // As on the first request, the scroll listener starts no second one meanwhile.
        loadMoreView.startLoad()
        // Restarting at page 0 makes the new filter start from its first page instead of
        // continuing the old paging.
        viewModel.page = 0
        // A blank sort falls back to "hot", the same default as the first request.
        val sort = if (sortType.isNullOrBlank()) {
            "hot"
        } else
            sortType
        if (null != metadataParams) {
            currentSort = sort
            metadatas = metadataParams
            viewModel.explore(sort, metadataParams)
            UmengHelper.sendEventWithAttr("tag_result_filter", "filter", formatSelectedParams)
        }
    }

    override fun onPause() {
        super.onPause()
        // Ends the tracking that onResume starts, so each visible period is counted once.
        UmengHelper.endFragmentTracking(this)
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startFragmentTracking(this)
    }
}
