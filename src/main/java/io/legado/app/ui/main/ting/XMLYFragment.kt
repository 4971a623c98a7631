/*
 * Shows a channel's listening content as a two-column grid. loadData checks the network and then
 * asks XMLYViewModel to load bookChannel. channelList replaces all rows and ends the
 * pull-to-refresh, searchBooks appends rows, and errorLiveData ends the refresh and shows a toast.
 * Bus events reload on source or gender changes, and a repeated click on this tab scrolls back to
 * the top. onResume and onPause start and end page tracking keyed by the tab's display name.
 */
package io.legado.app.ui.main.ting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import delegate.BookListTitleDelegate
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookstoreTingBinding
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.main.ting.delegate.BookDelegate
import io.legado.app.ui.main.ting.delegate.CategoryCellDelegate
import io.legado.app.ui.main.ting.delegate.ChannelGridDelegate
import io.legado.app.ui.widget.ClassicsHeader
import io.legado.app.utils.ActivityUtils
import io.legado.app.utils.ToastHelper.showToast
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setEdgeEffectColor
import theme.ThemeColorHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding

class XMLYFragment :
    VMBaseFragment<XMLYViewModel>(R.layout.fragment_bookstore_ting) {

    /**
     * This is the tab index taken from arguments. It is compared against the index carried by the
     * bookstore_repeat_click event.
     */
    var position = 0
    /**
     * Set in onFragmentCreated and read by the tracking calls and by loadData.
     */
    lateinit var bookChannel: String
    var hasLoaded = false
    var pageIndex = 0

    val binding by viewBinding { fragment: Fragment -> FragmentBookstoreTingBinding.bind(fragment.requireView()) }
    override val viewModel by viewModels<XMLYViewModel>()

    val adapter = LoadDelegationAdapter()

    /**
     * True while a channel load is in flight. It is set again by each network-backed loadData and
     * cleared when channelList delivers.
     */
    var loading = true

    /** When set, the next batch of books starts with a book-list title row. */
    var needLoadBookListTitle = false

    override fun observeEvents() {
        observeEvent<String>("bookstore_source_change") {
            loadData()
        }
        observeEvent<String>("mine_gender") {
            loadData()
        }
        observeEvent<Int>("bookstore_repeat_click") {
            // Only the fragment whose position matches the clicked tab scrolls, so other tabs keep
            // their place.
            if (it == position) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to position 0 and an empty channel.
        position = arguments?.getInt("position", 0) ?: 0
        val category = arguments?.getString("bookChannel", "") ?: ""
        bookChannel = category

        binding.recyclerView.setEdgeEffectColor(ThemeColorHelper.getPrimaryColor(requireContext()))
        // Two spans per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        adapter.setLoadDelegate(LoadMoreAdapter())
        adapter.addDelegate(ChannelGridDelegate())
        adapter.addDelegate(CategoryCellDelegate())
        adapter.addDelegate(BookDelegate())
        adapter.addDelegate(BookListTitleDelegate())
        adapter.setOnLoadListener(XMLYLoadMoreListener(this))

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext(), null))
        binding.refreshLayout.setOnRefreshListener { loadData() }

        viewModel.errorLiveData.observe(this) { e ->
            binding.refreshLayout.finishRefresh()
            requireContext().showToast(e, 1)
        }
        viewModel.tagList.observe(this) { }
        viewModel.channelList.observe(this) { list ->
            loading = false
            // setItems replaces the whole list, so each refresh starts from fresh channel rows,
            // while searchBooks results below are appended after them.
            adapter.setItems(list)
            binding.refreshLayout.finishRefresh()
        }
        viewModel.searchBooks.observe(this) { list ->
            adapter.addItems(list)
        }
        // The first load runs as soon as the views and observers are wired up.
        loadData()
    }

    override fun onPause() {
        super.onPause()
        UmengHelper.endPageTracking(
            XMLYManager.getTabDisplayName(bookChannel)
        )
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startPageTracking(
            XMLYManager.getTabDisplayName(bookChannel)
        )
    }

    fun loadData() {
        // When offline, no request is made: a network error toast is shown and the refresh header
        // is closed, and loading is left unchanged.
        if (ActivityUtils.isNetworkAvailable(requireContext())) {
            loading = true
            viewModel.loadData(bookChannel)
        } else {
            val context = requireContext()
            context.showToast(context.getString(R.string.net_error), 1)
            binding.refreshLayout.finishRefresh()
        }
    }
}
