/*
 * Shows the books for one tag in a scrolling list and loads them page by page. onFragmentCreated
 * reads tagId and tagName from the arguments, sets up the adapter and its load-more footer, starts
 * the first load, and adds a scroll listener that requests the next page at the bottom.
 * loadSearchPage posts each page to viewModel.searchResults, and the observer appends it to the
 * adapter. The page counter is kept in the view model rather than in the fragment.
 */
package io.legado.app.ui.book.yellow

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.SameAuthorFragmentBinding
import app.network.ApiResult
import app.network.ApiService
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import language.LanguageConfig
import okhttp3.RequestBody.Companion.toRequestBody

class YellowResultFragment : VMBaseFragment<YellowResultViewModel>(R.layout.same_author_fragment),
    YellowResultAdapter.AdapterCallback {
    private val binding by viewBinding(SameAuthorFragmentBinding::bind)
    override val viewModel by viewModels<YellowResultViewModel>()
    private val adapter by lazy { YellowResultAdapter(requireContext(), this) }
    private lateinit var loadMoreView: LoadMoreView
    private var tagName: String? = null
    private var tagId: String? = null
    private var autoLoad = true

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            tagName = it.getString("tagName", null)
            tagId = it.getString("tagId", null)
            binding.titleBar.setTitleText(LanguageConfig.convert(tagName ?: ""))
            // Finishes the host activity when arguments exist but carry no tagId. With no
            // arguments at all, the fragment stays open.
            if (tagId==null) {
                requireActivity().finish()
            }
        }
        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // Attach the load-more footer to the adapter
            adapter.notifyDataSetChanged()
            // The footer is put into its loading state before any request, so the first load shows
            // progress; loadSearchPage stops it again.
            adapter.loadMoreView.hasMore = true
            loadMoreView = adapter.loadMoreView
            loadMoreView.startLoad()

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // More is loaded only when the list can't scroll further down, holds items,
                    // still has more, and no load is running.
                    if (!recyclerView.canScrollVertically(1)
                        && recyclerView.adapter!!.itemCount != 0
                        && loadMoreView.hasMore && !loadMoreView.isLoading
                    ) {
                        loadMoreView.startLoad()
                        viewModel.execute {
                            loadSearchPage(viewModel)
                        }.onError { loadMoreView.stopLoading() }
                    }
                }
            })

            titleBar.leftIcon.setOnClickListener {
                requireActivity().finish()
            }

            tagId?.let {
                viewModel.categoryId = it
                val createService = ApiService.Factory.create2()
                // The first load runs only when create2() returns a service, although the request
                // itself goes through viewModel.repository.
                createService?.also {
                    viewModel.execute {
                        loadSearchPage(viewModel)
                    }.onError { loadMoreView.stopLoading() }
                }
            }


        }

        viewModel.searchResults.observe(viewLifecycleOwner) {
            // The cast holds because loadSearchPage posts an ArrayList copy of each page.
            adapter.addBooks(it as ArrayList<SearchBook>)
        }

    }

    /** Fetches the next page of the tag's books and posts it; the page advances on success. */
    private suspend fun loadSearchPage(viewModel: YellowResultViewModel) {
        val body = "{\"tagId\":\"${viewModel.categoryId}\",\"pageNum\":${viewModel.page},\"pageSize\":20}"
            .toRequestBody()
        val result = viewModel.repository.listPornographicBooksByTag(body)
        // Stops the footer on the main thread whether the request succeeded or failed.
        withContext(Dispatchers.Main) { loadMoreView.stopLoading() }
        if (result is ApiResult.Success) {
            // The page advances only on success, so a failed page is requested again next time.
            // Starting from 1, the first success moves it to 2. postValue may be called from any
            // thread.
            viewModel.page++
            viewModel.searchResults.postValue(ArrayList(result.data?.list.orEmpty()))
        }
    }

}
