/*
 * Shows the articles of one sort, which RssArticlesViewModel loads from the sort's url stored in
 * the fragment arguments. The secondary constructor puts sortName and sortUrl into arguments, and
 * the no-argument constructor lets the framework recreate the fragment, which then reads them back
 * in loadMore. A LoadMoreView appended to the root reports progress: startLoad before each
 * request, then empty, noMore or an error from the two LiveData observers. One load starts when
 * the view is created; later ones come from taps on the load view.
 */
package io.legado.app.ui.rss.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.LazyProvider
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.RssArticle
import io.legado.app.databinding.FragmentRssArticlesBinding
import io.legado.app.ui.webview.WebViewActivity
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** The articles of one sort of an RSS source. */
class RssArticlesFragment() : VMBaseFragment<RssArticlesViewModel>(R.layout.fragment_rss_articles),
    RssArticlesAdapter1.CallBack {

    constructor(sortName: String, sortUrl: String) : this() {
        arguments = Bundle().apply {
            putString("sortName", sortName)
            putString("sortUrl", sortUrl)
        }
    }

    private val binding by viewBinding(FragmentRssArticlesBinding::bind)
    override val viewModel by viewModels<RssArticlesViewModel>()
    val adapter by lazy { RssArticlesAdapter1(requireContext(), this) }
    /**
     * Built on first use; the cast requires the provider's result to be a LoadMoreView and throws
     * otherwise.
     */
    val loadMoreView by lazy { LazyProvider(this, 18).invoke() as LoadMoreView }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // addView appends, so the load view comes after the RecyclerView in the root.
        binding.root.addView(loadMoreView)
        loadMoreView.setOnClickListener {
            // Skips the click while a load is running, so loadMore calls never overlap.
            if (!viewModel.isLoading) {
                loadMore(true)
            }
        }
        viewModel.articlesLiveData.observe(viewLifecycleOwner) {
            adapter.setItems(it)
            // Each successful load replaces the whole list, and the load view then shows either
            // empty or noMore.
            if (it.isEmpty()) loadMoreView.empty() else loadMoreView.noMore()
        }
        viewModel.loadErrorLiveData.observe(viewLifecycleOwner) { loadMoreView.showError(it) }
        loadMore(true)
    }

    /** Loads the feed again when [force], else only while more may come. */
    fun loadMore(force: Boolean) {
        if (force || loadMoreView.hasMore) {
            // startLoad runs before the request, so the view shows progress until an observer
            // reports empty, noMore or an error.
            loadMoreView.startLoad()
            viewModel.loadArticles(
                arguments?.getString("sortName").orEmpty(),
                arguments?.getString("sortUrl").orEmpty()
            )
        }
    }

    override fun readRss(rssArticle: RssArticle) {
        // The title and link travel to WebViewActivity as the "title" and "url" extras.
        startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("title", rssArticle.title)
            putExtra("url", rssArticle.link)
        })
    }
}
