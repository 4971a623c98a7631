/*
 * Shows a two-column grid of category blocks and books that TingViewModel's LiveData streams feed
 * in, with pull-to-refresh and paged loading. Loading starts at the end of onFragmentCreated. It
 * runs again on each refresh and on the source-change and gender events, but only when the network
 * is available. Each observer appends to the one LoadDelegationAdapter, so the list's row order
 * follows the order in which the view model emits values: the title header, the category blocks,
 * then each page of books followed by a divider. The first loadData call runs only after every
 * observer is attached.
 */
package io.legado.app.ui.main.ting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import io.legado.app.utils.viewbindingdelegate.viewBinding
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.ui.main.ting.delegate.DividerDelegate
import io.legado.app.ui.main.ting.delegate.HeaderDelegate
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.FragmentBookstoreTingBinding
import io.legado.app.ui.main.ting.delegate.BookDelegate
import io.legado.app.ui.main.ting.delegate.CategoryCellDelegate
import io.legado.app.ui.main.ting.delegate.CategoryGridDelegate
import io.legado.app.ui.main.bookstore.XMLYManager
import io.legado.app.ui.widget.ClassicsHeader
import io.legado.app.utils.ActivityUtils
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.ToastHelper.showToast
import theme.ThemeColorHelper

class TingFragment() : VMBaseFragment<TingViewModel>(R.layout.fragment_bookstore_ting) {

    private var position = 0
    var needRefresh = false

    /**
     * 创建绑定对象
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentBookstoreTingBinding.bind(fragment.requireView())
    }
    /**
     * Single adapter that holds every row kind; the delegates registered in onFragmentCreated
     * render each item according to its type.
     */
    private val adapter = LoadDelegationAdapter()
    private var needLoad = true

    /**
     * With no connection it shows the net_error string as a toast and ends any running refresh, so
     * the header does not keep spinning; otherwise initTingData runs through viewModel.execute.
     */
    private fun loadData() {
        if(ActivityUtils.isNetworkAvailable(requireContext())){
            needLoad = true
            viewModel.execute { viewModel.initTingData() }
        }else{
            val context = requireContext()
            context.showToast(context.getString(R.string.net_error), 1)
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * A source change or a mine_gender change reloads the list, while a repeated bookstore tab
     * click only scrolls back to the top.
     */
    override fun observeEvents() {
        observeEvent<String>("bookstore_source_change") {
            loadData()
        }
        observeEvent<String>("mine_gender") {
            loadData()
        }
        observeEvent<Int>("bookstore_repeat_click") {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to 0 when the fragment was created without arguments.
        position = arguments?.getInt("position", 0) ?: 0
        binding.recyclerView.setEdgeEffectColor(ThemeColorHelper.getPrimaryColor(requireContext()))
        // Two spans per row; the lookup below decides which items take only one of them.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Books take a column each; the section blocks, dividers and the footer span both.
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (adapter.getItem(position) is SearchBook) 1 else 2
        }
        binding.recyclerView.adapter = adapter
        adapter.setLoadDelegate(LoadMoreAdapter())
        // Each content delegate handles one of the item kinds that the observers below append:
        // headers, category grids and cells, dividers and books.
        adapter.addDelegate(HeaderDelegate())
        adapter.addDelegate(CategoryGridDelegate())
        adapter.addDelegate(CategoryCellDelegate())
        adapter.addDelegate(DividerDelegate())
        adapter.addDelegate(BookDelegate())
        adapter.setOnLoadListener(TingLoadMoreListener(this))

        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext(),null))
        // Pull-to-refresh reuses loadData; the searchBooks observer stops the spinner later, or
        // loadData stops it at once when offline.
        binding.refreshLayout.setOnRefreshListener { layout ->
            loadData()
        }

        // Each new title removes the current last item, cast to HeaderBean, and appends a fresh
        // HeaderBean carrying the title.
        viewModel.titleLiveData.observe(this, Observer { title ->
            if(adapter.getItemCount()>0){
                (adapter.getItem(adapter.getItemCount()-1) as HeaderBean).let {
                    adapter.remove(it)
                }
            }
            adapter.add(HeaderBean(title))
            needLoad = true
        })

        // Observed with an empty body, so its emissions change nothing in this view.
        viewModel.recoMetadataLiveData.observe(this, Observer { })

        // Null or empty lists are ignored. Otherwise the current last item is dropped, the
        // categories are appended only when the first one has books, and every category without
        // books is queued in recoMetadata.list.
        viewModel.categoriesLiveData.observe(this, Observer { categories ->
            if (!categories.isNullOrEmpty()) {
                if(adapter.getItems().size>0){
                    adapter.remove(adapter.getItems().last())
                }

                if(!categories[0].books.isNullOrEmpty()){
                    // Each category gets the theme primary colour as an opaque "#FFrrggbb" string:
                    // a primary of 0x803366CC is masked to 0x3366CC, which gives "#FF3366cc", and
                    // 0x000000FF pads to "#FF0000ff".
                    adapter.addItems(
                        categories.mapIndexed { index, item ->
                            item.groupBgColor = "#FF${Integer.toHexString(ThemeColorHelper.getPrimaryColor(requireContext()) and 0xFFFFFF).padStart(6, '0')}";
                            item
                        }
                    )
                    // A divider follows the blocks only when more than one category arrived.
                    if (categories.size > 1) {
                        adapter.add(DividerBean())
                    }
                }

                // Entries with no books are handed back to recoMetadata.
                categories.forEach { item ->
                    if (item.books.isNullOrEmpty()) {
                        viewModel.recoMetadata.list.add(XMLYManager.MetadataParam(item.name, item.id))
                    }
                }

                needLoad = true
            }
        })

        // Each page of books is appended with a trailing divider. This observer also finishes a
        // pull-to-refresh and asks the adapter for the following page.
        viewModel.searchBooks.observe(this, Observer { books ->
            if (books != null) {
                adapter.addItems(books)
                adapter.add(DividerBean())
                binding.refreshLayout.finishRefresh()
                adapter.triggerLoadNextPage()
                needLoad = true
            }
        })

        this.loadData()
    }

    /**
     * Fragment变为可见时
     */
    override fun onResume() {
        super.onResume()
        // Tracking starts on every resume and ends in onPause, so each start is paired with an
        // end.
        UmengHelper.startFragmentTracking(this)
    }

    /**
     * Fragment变为不可见时
     */
    override fun onPause() {
        super.onPause()
        UmengHelper.endFragmentTracking(this)
    }

    /**
     * Scoped to this fragment, so the observed streams outlive configuration changes but not the
     * fragment itself.
     */
    override val viewModel by viewModels<TingViewModel>()

}
