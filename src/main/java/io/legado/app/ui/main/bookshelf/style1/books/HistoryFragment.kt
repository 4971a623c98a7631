/*
 * Shows a list of books in a linear RecyclerView through HistoryAdapterList, collecting every
 * emission of the book DAO flow on the IO dispatcher and handing it to the adapter.
 * Pull-to-refresh asks the activity-scoped MainViewModel to update the tables of contents of the
 * current items, and stops the spinner when that job ends. Adapter callbacks come back to
 * openBookInfo and openReadBook, which log an analytics event and then start an audio or text
 * activity chosen by BookHelp.isAudio. The scroll position is saved as the first visible row plus
 * its top offset, falling back to the bundle received at creation. The last-update-time loop
 * starts on creation and resume and is cancelled on pause.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.base.BaseFragment
import io.legado.app.data.entities.Book
import io.legado.app.databinding.FragmentBooksBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.lib.dialogs.alert
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.MainViewModel
import io.legado.app.utils.BookUtils
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setFastScrollerColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import theme.ThemeColorHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlin.math.max

/**
 * 历史书籍列表页。
 */
class HistoryFragment() : BaseFragment(R.layout.fragment_books), BaseBooksAdapter.BookActionCallback {

    private val binding by viewBinding(FragmentBooksBinding::bind)
    private val activityViewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy, so the adapter is built on first use, after the fragment is attached and
     * requireContext can succeed.
     */
    val adapter: BaseBooksAdapter<*> by lazy { HistoryAdapterList(requireContext(), this) }
    /**
     * The job is kept so it can be cancelled before a relaunch, which stops two loops from running
     * at once.
     */
    private var updateTimeJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Holds the RecyclerView's own scroll bar size so it can be restored after the fast scroller
     * has set it to 0.
     */
    private var scrollBarSize = 0
    /**
     * Read from the arguments, where the defaults are -1 for groupId and 1 for bookSort.
     */
    private var groupId = -1L
    private var bookSort = 0
    /**
     * The bundle given at creation; onSaveInstanceState reuses its position when no row is
     * visible.
     */
    private var savedState: Bundle? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun observeEvents() {
        observeEvent<String>("upBookToc") { }
        observeEvent<String>("bookshelfRefresh") {
            // Redraws every row without reloading the list from the database.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        arguments?.let { arg ->
            arg.getInt("position", 0)
            groupId = arg.getLong("groupId", -1L)
            bookSort = arg.getInt("bookSort", 1)
            // The refresh gesture is turned off when the argument enableRefresh is false.
            binding.refreshLayout.isEnabled = arg.getBoolean("enableRefresh", true)
        }
        binding.btnBackTop.setOnClickListener { }
        binding.rvBookshelf.setFastScrollerColor(ThemeColorHelper.accentColor(requireContext()))
        // This must be read before applyFastScroller, which may set the size to 0.
        scrollBarSize = binding.rvBookshelf.scrollBarSize
        applyFastScroller()
        binding.refreshLayout.setColorSchemeColors(ThemeColorHelper.getPrimaryColor(requireContext()))
        binding.refreshLayout.setOnRefreshListener {
            // The completion handler also runs on cancellation or failure, so the spinner always
            // stops. It may run off the main thread, so the view change is posted.
            activityViewModel.upToc(adapter.items).invokeOnCompletion {
                binding.root.post {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
        binding.rvBookshelf.layoutManager = LinearLayoutManager(context)
        binding.rvBookshelf.adapter = adapter
        // Keeps the view anchored when rows are inserted or moved to the top of the list.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val layoutManager = binding.rvBookshelf.layoutManager
                if (positionStart == 0 && layoutManager is LinearLayoutManager) {
                    // For example, with row 5 first visible and 2 rows inserted at 0, it scrolls
                    // to 3. With row 0 first visible it gets -2, which max clamps to 0.
                    val pos = layoutManager.findFirstVisibleItemPosition() - itemCount
                    binding.rvBookshelf.scrollToPosition(max(0, pos))
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val layoutManager = binding.rvBookshelf.layoutManager
                // This only reacts when a row moves to position 0, and it uses the same clamped
                // arithmetic as an insert.
                if (toPosition == 0 && layoutManager is LinearLayoutManager) {
                    val pos = layoutManager.findFirstVisibleItemPosition() - itemCount
                    binding.rvBookshelf.scrollToPosition(max(0, pos))
                }
            }
        })
        upRecyclerData()
        launchUpdateTimeJob()
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                delay(600_000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        UmengHelper.endFragmentTracking(this)
        // Both loops stop while the fragment is paused. onResume starts them again.
        updateTimeJob?.cancel()
        refreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startFragmentTracking(this)
        launchUpdateTimeJob()
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            while (isActive) {
                delay(600_000)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (binding.rvBookshelf.layoutManager as? LinearLayoutManager)?.let {
            // The top may be negative when the first row is partly scrolled off the screen.
            val lastPosition = it.findFirstVisibleItemPosition()
            val lastOffset = it.findViewByPosition(lastPosition)?.top
            // The offset is null when no view is laid out at that position, for example while the
            // list is empty.
            if (lastOffset != null) {
                outState.putInt("leavePosition", lastPosition)
                outState.putInt("leaveOffset", lastOffset)
                outState.putBoolean("needRecoverState", true)
                // Returning here skips the fallback below.
                return
            }
            // 当前无可见条目时沿用上次保存的位置
            savedState?.let { state ->
                val savedPosition = state.getInt("leavePosition")
                val savedOffset = state.getInt("leaveOffset")
                outState.putInt("leavePosition", savedPosition)
                outState.putInt("leaveOffset", savedOffset)
                outState.putBoolean("needRecoverState", true)
            }
        }
    }

    /** Shows the empty message while the list has no book. */
    fun upEmptyView() {
        // The empty message is shown only when the adapter has zero items.
        binding.tvEmptyMsg.isVisible = adapter.itemCount == 0
    }

    /** Shows how many books the list holds. */
    fun upCount() {
        binding.tvCount.isVisible = adapter.itemCount > 0
        // The count is formatted into the history_count string resource.
        binding.tvCount.text = getString(R.string.history_count, adapter.itemCount)
    }

    private fun upRecyclerData() {
        lifecycleScope.launch {
            // flowOn moves only the upstream query to IO. Collection and setItems stay on the
            // scope's main dispatcher, and each emission replaces the whole list.
            appDb.bookDao.flowAll().flowOn(Dispatchers.IO).collect {
                adapter.setItems(it)
            }
        }
    }

    /**
     * Opens a dialog titled with the book name. Its positive button marks the book as in the
     * bookshelf and saves it off the main thread.
     */
    fun showBookMenu(book: Book) {
        requireContext().alert(book.name) {
            positiveButton(R.string.add_to_bookshelf) {
                lifecycleScope.launch(Dispatchers.IO) {
                    book.inBookshelf = true
                    book.save()
                }
            }
        }
    }

    private fun launchUpdateTimeJob() {
        // Cancelling first means that when the preference is off, any running loop is stopped and
        // no new one starts.
        updateTimeJob?.cancel()
        if (!AppContextHolder.context.getPrefBoolean("showLastUpdateTime", false)) return
        updateTimeJob = lifecycleScope.launch {
            lastUpdateTimeLoop(this@HistoryFragment)
        }
    }

    /**
     * Sends an analytics event with a type label mapped from book.type. It then opens the audio or
     * regular info screen, which finds the book by name and author.
     */
    override fun openBookInfo(book: Book) {
        UmengHelper.sendEvent("bookshelf_item", hashMapOf(
            "type" to when (book.type) {
                8 -> "text"
                32 -> "audio"
                64 -> "image"
                256 -> "local"
                else -> 256
            },
            "tab" to "history",
            "action" to "openBookInfo",
            "bookName" to book.name
        ))
        if (BookHelp.isAudio(book)) {
            val intent = Intent(requireContext(), AudioBookInfoActivity::class.java)
            intent.putExtra("name", book.name)
            intent.putExtra("author", book.author)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), NewBookInfoActivity::class.java)
            intent.putExtra("name", book.name)
            intent.putExtra("author", book.author)
            startActivity(intent)
        }
    }

    /**
     * Logs the same event with action openReadBook, then opens the audio player or the reader,
     * which finds the book by bookUrl.
     */
    override fun openReadBook(book: Book) {
        UmengHelper.sendEvent("bookshelf_item", hashMapOf(
            "type" to when (book.type) {
                8 -> "text"
                32 -> "audio"
                64 -> "image"
                256 -> "local"
                else -> 256
            },
            "tab" to "history",
            "action" to "openReadBook",
            "bookName" to book.name
        ))
        if (BookHelp.isAudio(book)) {
            val intent = Intent(requireContext(), NewAudioPlayActivity::class.java)
            intent.putExtra("bookUrl", book.bookUrl)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), ReadBookActivity::class.java)
            intent.putExtra("bookUrl", book.bookUrl)
            startActivity(intent)
        }
    }

    /**
     * When the fast scroller is on, the native scroll bar is shrunk to 0 so two indicators are not
     * drawn; when it is off, the captured size is restored.
     */
    fun applyFastScroller() {
        val useScroller = AppContextHolder.context.getPrefBoolean("showBookshelfFastScroller", false)
        binding.rvBookshelf.setFastScrollEnabled(useScroller)
        if (useScroller) {
            binding.rvBookshelf.scrollBarSize = 0
        } else {
            binding.rvBookshelf.scrollBarSize = scrollBarSize
        }
    }

    /**
     * Orders books by comparing their names with BookUtils.compareNames.
     */
    class BookNameComparator : Comparator<Book> {
        override fun compare(o1: Book, o2: Book): Int {
            return BookUtils.compareNames(o1.name, o2.name)
        }
    }
}
