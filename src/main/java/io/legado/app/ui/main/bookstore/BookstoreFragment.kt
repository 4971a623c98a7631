/*
 * A fragment that shows one bookstore channel as a two-column grid fed by a LoadDelegationAdapter.
 * onFragmentCreated reads position and bookChannel from the arguments and hands them to
 * BookstoreViewModel. It then starts explore and observes the view model's LiveData, which pushes
 * today recommendations, ranking books and parsed items into the adapter. Load-more requests run
 * explore again only after the view model reports initialized. bookChannel also picks the
 * analytics page name and the click event, and book clicks open NewBookInfoActivity.
 */
package io.legado.app.ui.main.bookstore

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import app.ui.callbacks2.ActionLambda
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.FragmentBookstoreBinding
import io.legado.app.ui.association.ActionDispatcher
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.main.bookstore.delegate.RandomClassifyBookDelegate
import io.legado.app.ui.main.bookstore.delegate.RankingListDelegate
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.ui.main.ting.LoadMoreAdapter
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setEdgeEffectColor
import io.legado.app.utils.toastOnUi
import theme.ThemeColorHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding

class BookstoreFragment() :
    VMBaseFragment<BookstoreViewModel>(R.layout.fragment_bookstore),
    TodayDelegate.TodayActionListener {

    /**
     * The view model is scoped to this fragment, so it lives as long as the fragment does.
     */
    override val viewModel by viewModels<BookstoreViewModel>()

    private val binding by viewBinding { fragment: Fragment ->
        FragmentBookstoreBinding.bind(fragment.requireView())
    }
    private var position = 0
    /**
     * This is read by onResume, onPause and onBookClick; reading it before onFragmentCreated
     * assigns it throws.
     */
    lateinit var bookChannel: String

    /**
     * The grid, the span lookup and the observers all share this one adapter instance.
     */
    val loadAdapter = LoadDelegationAdapter()

    override fun observeEvents() {
        observeEvent<String>("bookstore_source_change") {

        }

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // If the arguments are missing, position falls back to 0 and the channel to an empty
        // string, which uses the else names in tracking.
        position = arguments?.getInt("position", 0) ?: 0
        bookChannel = arguments?.getString("bookChannel", "")?:""

        binding.recyclerView.setEdgeEffectColor(ThemeColorHelper.getPrimaryColor(requireContext()))

        // The grid has two spans per row, which the span lookup below divides.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2 )
        // Tag books take a column each; the today row, the ranking block and the footer span both.
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (loadAdapter.getItem(position) is SearchBook) 1 else 2
        }

        binding.recyclerView.adapter = loadAdapter
        // LoadMoreAdapter serves as the footer delegate, and the three delegates that follow
        // handle the content items.
        loadAdapter.setLoadDelegate(LoadMoreAdapter())
        // The fragment is passed in as the TodayActionListener, so item clicks come back to
        // onBookClick.
        loadAdapter.addDelegate(TodayDelegate(this))
        loadAdapter.addDelegate(RankingListDelegate(this))
        loadAdapter.addDelegate(RandomClassifyBookDelegate())

        loadAdapter.setOnLoadListener {
            // Until the first load completes it loads the first tag books itself; a second load
            // beside it would split those books and lose the today row and the ranking block.
            if (viewModel.initialized) viewModel.execute { viewModel.explore() }
        }



        // Each error message from the view model appears as a toast.
        viewModel.errorMsg.observe(this) {
            toastOnUi(it)
        }

        viewModel.todayRecommend.observe(this) {
            // A null or empty book list is ignored, so nothing is inserted and the scroll stays
            // where it is.
            if (!it.books.isNullOrEmpty()) {
                // The recommendation is handed to ActionLambda with this fragment and the code 14.
                ActionLambda(this, 14).invoke(it)
                // Inserted above the footer that held the top, so the list goes back to the top.
                binding.recyclerView.scrollToPosition(0)
            }
        }

        viewModel.rankingBooksData.observe(this) {
            // Lists with fewer than three books are dropped; for example, a list of two books adds
            // nothing.
            if (it.size >= 3)
                ActionDispatcher(this, 15).invoke(it)
        }

        viewModel.parsingState.observe(this) {
            // Each parsed batch is appended to the adapter after the items already shown.
            loadAdapter.addItems(it)

        }

        // These values are set on the view model before the first explore call starts below.
        viewModel.showToday = true
        viewModel.bookChannel = bookChannel
        viewModel.position = position

        val model = viewModel
        // This first load runs whatever the initialized flag says; later loads come only from the
        // load listener.
        model.execute {
            model.explore()
        }.onSuccess {
        }
    }

    override fun onResume() {
        super.onResume()
        // Channel "1" maps to the boy page, "2" to the girl page and "3" to the tushu page.
        // onPause uses the same mapping, so each start has a matching end.
        UmengHelper.startPageTracking(
            when(bookChannel) {
                "1" -> "Bookstore_Boy_Fragment"
                "2" -> "Bookstore_Girl_Fragment"
                "3" -> "Bookstore_Tushu_Fragment"
                else -> "otherBookstoreFragment"
            }
        )
    }
    override fun onPause() {
        super.onPause()
        UmengHelper.endPageTracking(
            when(bookChannel) {
                "1" -> "Bookstore_Boy_Fragment"
                "2" -> "Bookstore_Girl_Fragment"
                "3" -> "Bookstore_Tushu_Fragment"
                else -> "otherBookstoreFragment"
            }
        )
    }

    /**
     * An analytics event keyed by channel is sent with the book name, and then the detail activity
     * opens with name, author and bookUrl extras.
     */
    override fun onBookClick(name: String, author: String, bookUrl: String) {
        UmengHelper.sendEvent(
            when(bookChannel){
                "1" -> "store_boy_item"
                "2" -> "store_girl_item"
                "3" -> "store_tushu_item"
                else -> "store_other_item"
            }, HashMap<String, Any?>().also {
                it["bookName"] = name
            }
        )

        val intent = Intent(requireContext(), NewBookInfoActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("author", author)
        intent.putExtra("bookUrl", bookUrl)
        startActivity(intent)
    }

}
