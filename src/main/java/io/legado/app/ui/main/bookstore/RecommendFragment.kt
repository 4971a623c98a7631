/*
 * Shows one channel's recommendations in a LoadDelegationAdapter. Its delegates render today's
 * block and the book rows, LoadMoreAdapter serves as the load-more footer, and
 * RecommendLoadListener is asked for further pages. The view model's LiveData feed it: today's
 * result is added as a single item, each book list is added, and toast messages are shown.
 * Position and channel come from the arguments and are stored in the view model.
 */
package io.legado.app.ui.main.bookstore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentBookstoreBinding
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.main.bookstore.delegate.BookDelegate
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.ui.main.ting.LoadMoreAdapter
import io.legado.app.utils.observeEvent
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 主页> 书城Tab> 推荐页: today's four books, then the recommended list page by page.
 */
class RecommendFragment : VMBaseFragment<RecommendViewModel>(R.layout.fragment_bookstore),
    TodayDelegate.TodayActionListener {

    override val viewModel by viewModels<RecommendViewModel>()

    private val binding by viewBinding { fragment: Fragment ->
        FragmentBookstoreBinding.bind(fragment.requireView())
    }

    private val loadAdapter = LoadDelegationAdapter()

    override fun observeEvents() {
        // Every recommend page gets this event; only the one whose position matches the tapped tab
        // scrolls back to the top.
        observeEvent<Int>("bookstore_repeat_click") {
            if (it == viewModel.position) binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.position = arguments?.getInt("position", 0) ?: 0
        viewModel.bookChannel = arguments?.getString("bookChannel", "") ?: ""
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = loadAdapter
        loadAdapter.setLoadDelegate(LoadMoreAdapter())
        loadAdapter.addDelegate(TodayDelegate(this))
        loadAdapter.addDelegate(BookDelegate(this))
        loadAdapter.setOnLoadListener(RecommendLoadListener(this))
        viewModel.toastMessage.observe(viewLifecycleOwner) { toastOnUi(it) }
        viewModel.todayData.observe(viewLifecycleOwner) { loadAdapter.add(it) }
        viewModel.books.observe(viewLifecycleOwner) { loadAdapter.addItems(it) }
    }

    /**
     * Implements TodayActionListener; the info screen receives name, author and url as extras.
     */
    override fun onBookClick(name: String, author: String, bookUrl: String) {
        startActivity(Intent(requireContext(), NewBookInfoActivity::class.java).apply {
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        })
    }
}
