/*
 * Shows the chapter list of an audiobook detail page, using a view model shared with its activity.
 * Each emission of the view model's chapter LiveData is processed by the observer: chapters whose
 * URL points to an image become volume entries, the list is stored, and it is handed to the
 * adapter in the order the sort label selects. buildChapterItems wraps each chapter with flags
 * taken from the global player state and the book's reading progress. Clicks are passed back to
 * the activity to load a chapter, and onDataChanged scrolls to the last item before currentIndex.
 */
package io.legado.app.ui.book.info.audio

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.FragmentAudioChapterBinding
import io.legado.app.help.config.ThemeConfig
import io.legado.app.model.AppModelHolder
import io.legado.app.ui.book.info.audio.AudioChapterAdapter.ChapterModel
import io.legado.app.ui.widget.recycler.UpLinearLayoutManager
import io.legado.app.utils.NetworkUtils
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 有声书详情页的章节目录
 */
class AudioChapterFragment :
    VMBaseFragment<AudioBookInfoViewModel>(R.layout.fragment_audio_chapter),
    AudioChapterAdapter.ChapterListener {

    override val viewModel by activityViewModels<AudioBookInfoViewModel>()
    var chapters: List<BookChapter>? = null
    val binding by viewBinding(FragmentAudioChapterBinding::bind)
    private val layoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    /**
     * Holds the chapter list as last received, never reversed, so each sort toggle derives its
     * order from this list rather than from what is on screen.
     */
    var filteredChapters: List<BookChapter>? = null

    val adapter: AudioChapterAdapter by lazy { AudioChapterAdapter(requireContext(), this) }
    var firstLoad = true

    //当前播放的章节
    var currentIndex: Int = 0 // 当前播放章节索引
    var book: Book? = null // 当前书籍


    override fun onChapterClick(item: ChapterModel) {
        if (activity == null) return
        UmengHelper.sendEventWithAttr("AudioBookInfo", "action", "chapterClick")
        val acName = requireActivity() as AudioBookInfoActivity
        val index = item.chapter.index
        // True only when the clicked chapter is not the one at currentIndex.
        val needResetView = item.chapter.index != currentIndex
        val book = acName.viewModel.getBook(false)
        // Loading starts at position 0 in the activity's scope; nothing happens if the view model
        // has no book.
        book?.let { acName.lifecycleScope.launch { acName.loadChapter(it, index, pos = 0, needResetView) } }
    }

    override fun onDataChanged() {
        lifecycleScope.launch {
            var lastPos = 0
            // 定位到当前章节之前的最后一项
            withContext(IO) {
                // The scan stops at the first item whose index is not below currentIndex. With
                // ascending items 0..9 and currentIndex 4, lastPos ends at 3. In reversed order
                // the first item usually fails the test, so lastPos stays 0.
                adapter.items.forEachIndexed { i, item ->
                    if (item.chapter.index < currentIndex) {
                        lastPos = i
                    } else {
                        return@withContext
                    }
                }
            }
            // Runs back on the main thread after the background scan returns.
            layoutManager.scrollToPositionWithOffset(lastPos, 0)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            recyclerView.setTrackVisible(false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            binding.tvSort.setOnClickListener {
                // Only these two labels are toggled between. The list is shown reversed whenever
                // the new label is "正序", the same rule the observer uses.
                binding.tvSort.text = if (binding.tvSort.text == "正序") "倒序" else "正序"
                val list = filteredChapters
                adapter.setItems(buildChapterItems(if (binding.tvSort.text == "正序") list?.reversed() else list))
            }

        }
        // Dark theme tints the sort icon and uses the star slider handle, while light theme
        // removes the tint.
        if (ThemeConfig.isDarkTheme()) {
            binding.imgCatalogSort.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.qmskin_B8FFFFFF_night),
                PorterDuff.Mode.SRC_IN
            ) // 设置颜色
            binding.recyclerView.fastScroller.setHandleImageRes(R.drawable.reader_catalog_slider_star)
        } else {
            binding.imgCatalogSort.clearColorFilter()
            binding.recyclerView.fastScroller.setHandleImageRes(R.drawable.reader_catalog_slider_white)
        }


        viewModel.chaptersLiveData.observe(viewLifecycleOwner) {list->
            book = viewModel.getBook(false)
            // With no book or no origin, no chapter is modified.
            val bookSource = book?.origin
            if (bookSource != null) {
                list.forEach { chapter ->
                    if (chapter.url.contains(Regex("""\.(jpg|jpeg|png|gif|bmp|webp|svg|tiff|ico)$""", RegexOption.IGNORE_CASE))) {
                        // An existing imgUrl is kept. Otherwise the URL is resolved against the
                        // book origin, and the raw URL is used if that throws.
                        if (chapter.imgUrl.isNullOrEmpty()) {
                            // 拼接蒙皮图片URL
                            chapter.imgUrl =
                                try {
                                    NetworkUtils.getAbsoluteURL(
                                        bookSource,
                                        chapter.url
                                    )
                                } catch (e: Exception) {
                                    chapter.url
                                }
                        }
                        chapter.isVolume = true
                    }
                }
            }

            filteredChapters = list
            firstLoad = false
            adapter.setItems(buildChapterItems(if (binding.tvSort.text == "正序") list.reversed() else list))
        }
    }


    /**
     * 构建章节项目列表
     */
    fun buildChapterItems(chapters: List<BookChapter>?): ArrayList<ChapterModel> =
        ArrayList<ChapterModel>().apply {
            chapters?.forEach { chapter ->
                val isAudioPlayBook = AppModelHolder.book?.bookUrl == chapter.bookUrl
                // The same value for every chapter: true only when the held status equals 1.
                val isPlaying = AppModelHolder.status == 1
                val historyChapterIndex = book?.let {
                    // -1 when there is no book, or when both index and position are 0. So chapter
                    // 0 is marked latest only once progress exists, e.g. index 0 and position 120
                    // give 0.
                    if (it.durChapterIndex != 0 || it.durChapterPos != 0) it.durChapterIndex else -1
                } ?: -1

                val isLatestChapter = historyChapterIndex == chapter.index

                add(
                    ChapterModel(
                        isAudioPlayBook,
                        isPlaying,
                        isLatestChapter,
                        chapter
                    )
                )
            }
        }

}
