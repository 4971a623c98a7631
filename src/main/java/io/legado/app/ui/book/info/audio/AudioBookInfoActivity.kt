/*
 * Shows the details screen for one audio book, using the `Book` that `AudioBookInfoViewModel`
 * publishes through its live data to fill the cover, the info items, the tags and the play and
 * shelf controls. `initData` wires the observers and click handlers first and only then passes the
 * launching intent to `viewModel.initData`, so each emitted book flows through `loadBook` into
 * `showBook`. `showBook` stores the last rendered book in `book`, and the play buttons read that
 * field. `viewModel.isFirstLoad` is shared state: it picks the shelf labels, what a shelf tap
 * does, and the `inBookshelf` flag sent to the player. A pager shows two fragment tabs, and
 * scrolling the app bar fades in the title bar.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.ui.association.ActionDispatcher
import io.legado.app.ui.association.ActionDispatcher2
import com.google.android.material.textfield.TextFieldActionClickListener
import app.ui.click.ClickDispatcher
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import io.legado.app.lib.dialogs.alert
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ActivityAudioBookInfoBinding
import io.legado.app.databinding.BookDetailTagsItemNewBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.ui.association.ThunkAction
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.utils.MagicIndicatorPageListener
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.observeEventSticky
import language.LanguageConfig
import appcontext.AppContextHolder
import io.legado.app.model.AppModelHolder
import io.legado.app.ui.book.yellow.YellowManager
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.NumberFormatUtils
import io.legado.app.utils.gone
import io.legado.app.utils.putPrefInt
import java.text.DecimalFormat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import theme.ThemeStyle

class AudioBookInfoActivity :
    VMBaseActivity<ActivityAudioBookInfoBinding, AudioBookInfoViewModel>(
        toolBarTheme = ThemeStyle.Dark
    ){
    /**
     * Launches the player screen; the result callback is empty, so nothing is refreshed when the
     * player returns.
     */
    private val playLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Created lazily on first access. `showBook` builds its own local manager for the tag list
     * instead of using this one.
     */
    private val tagLayoutManager by lazy {
        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }
    override val viewModel by viewModels<AudioBookInfoViewModel>()
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAudioBookInfoBinding.inflate(layoutInflater)
    }
    /**
     * The two tab fragments are created once, together with the activity. `TabPagerAdapter` hands
     * back these same instances rather than building new ones.
     */
    @JvmField val tabs = arrayListOf(
        TabItem("目录", AudioChapterFragment()),
        TabItem("找相似", SimilarFragment())
    )
    /**
     * Holds the last book passed to `showBook`. It is null until the first load, and until then
     * the play buttons do nothing.
     */
    var book: Book? = null
    /**
     * Updated on every global layout pass. While it is 0, the title-bar fade stays fully
     * transparent.
     */
    private var innerContentHeight = 0
    private var scrollContentHeight = 0

    companion object {
        const val defaultIndex = 0

        /**
         * `FLAG_ACTIVITY_NEW_TASK` lets this be started from a non-activity context. The name,
         * author and URL extras travel on the intent that `initData` later hands to the view
         * model.
         */
        fun start(context: Context, name: String, author: String, bookUrl: String) {
            val intent = Intent(context, AudioBookInfoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("name", name)
            intent.putExtra("author", author)
            intent.putExtra("bookUrl", bookUrl)
            context.startActivity(intent)
        }
    }

    override fun observeEvents() {
        super.observeEvents()
        // A sticky event, so a value posted before this screen subscribed still triggers one
        // shelf-button refresh.
        observeEventSticky<Int>("audioState") {
            updateShelfButtons()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each emitted book is loaded and rendered again, so `showBook` must tolerate being called
        // many times for the same screen.
        viewModel.bookLiveData.observe(this){
            loadBook(it)
        }
        viewModel.chaptersLiveData.observe(this){
            ActionDispatcher(this, 7).invoke(it)
            updateShelfButtons()
        }
        viewModel.loadingLiveData.observe(this){
            updateShelfButtons()
        }
        viewModel.refreshingLiveData.observe(this) {
            updateShelfButtons()
        }
        binding.bookDetailTitle.setTintColor(
            ContextCompat.getColor(
                baseContext,
                R.color.skin_color_white
            )
        )
        // Starts fully transparent, which matches the progress of 0 computed while the app bar is
        // expanded.
        binding.bookDetailTitle.viewBackground.alpha = 0.0f
        binding.bookDetailTitle.titleText.setTextColor(0x00000000) // 设置为透明
        binding.layoutBookDetailInnerContent.viewTreeObserver.addOnGlobalLayoutListener {
            innerContentHeight = binding.layoutBookDetailInnerContent.height
        }
        binding.scrollContent.viewTreeObserver.addOnGlobalLayoutListener {
            scrollContentHeight = binding.scrollContent.height
        }
        binding.layoutAppBar.addOnOffsetChangedListener { _, verticalOffset ->
            // 标题栏随折叠进度逐渐显示
            val range = innerContentHeight.toFloat()
            // Example: with an inner content height of 400 px and a vertical offset of -200,
            // progress is 0.5. The background alpha becomes 0.5 and the title text alpha becomes
            // 127.
            val progress = if (range > 0) (-verticalOffset / range).coerceIn(0f, 1f) else 0f
            binding.bookDetailTitle.viewBackground.alpha = progress
            binding.bookDetailTitle.titleText.setTextColor(Color.argb((progress * 255).toInt(), 0, 0, 0))
        }
        binding.viewPager.adapter = TabPagerAdapter(this)
        //顶部标签初始化
        binding.magicIndicator.setBackgroundColor(0)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return 0
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                return null
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

        }
        binding.magicIndicator.navigator = commonNavigator
        val indicator = binding.magicIndicator
        binding.viewPager.registerOnPageChangeCallback(MagicIndicatorPageListener(indicator))
        // Registration is deferred to a posted runnable, so it takes effect only after the current
        // main-thread work has finished. From then on, selecting any tab collapses the app bar
        // with animation.
        binding.viewPager.post {
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    binding.layoutAppBar.setExpanded(false, true)
                }
            })
        }
        //底部bar隐藏/显示
        binding.bottomContainerLayout.visibility = View.GONE
        binding.fqctBottomContainerLayout.visibility = View.VISIBLE
        binding.bookDetailTitle.leftIcon.setOnClickListener {
            finish()
        }
        // The more button only becomes visible in `showBook`, and only for books whose type
        // variable matches `YellowManager`.
        binding.bookDetailTitle.moreButton.setOnClickListener(TextFieldActionClickListener(this, 6))
        binding.bookDetailTitle.shareButton.setOnClickListener(AudioBookShareClickListener())
        binding.bookDetailTitle.vipButton.visibility = View.VISIBLE
        binding.bookDetailTitle.vipButton.setOnClickListener(ClickDispatcher(this, 5))
        binding.ivCover.setOnClickListener { }
        // Both read controls act on the `book` field, so a tap before the first `showBook` is
        // ignored.
        binding.tvRead.setOnClickListener {
            book?.let { ThunkAction(1, this, it).invoke() }
        }
        binding.fqctReadLayout.setOnClickListener {
            book?.let { ThunkAction(1, this, it).invoke() }
        }
        binding.tvShelf.setOnClickListener {
            // While isFirstLoad is true the label reads "remove from bookshelf" and a tap removes;
            // otherwise a tap adds the book.
            if (viewModel.isFirstLoad) deleteBook() else addBook()
        }
        binding.fqctTvShelfLayout.setOnClickListener {
            // The animation plays on every tap, before the removal or the addition.
            binding.fqctShelfAnim.playAnimation()
            if (viewModel.isFirstLoad) deleteBook() else addBook()
        }
        binding.tvAuthor.setOnClickListener { }
        binding.tvName.setOnClickListener { }
        // Runs after every observer is attached, so any book or chapter data it posts is received
        // by the handlers above.
        viewModel.initData(intent)
    }

    /**
     * Both branches do the same thing: ask the view model to load the book info in this lifecycle
     * scope, then render the book immediately.
     */
    fun loadBook(book: Book) {
        if (!viewModel.isLoading) {
            viewModel.loadBookInfo(book, lifecycleScope)
            showBook(book)
        } else {
            viewModel.loadBookInfo(book, lifecycleScope)
            showBook(book)
        }
    }

    fun refreshBook() {
        // `getBook(false)` returning null leaves the screen unchanged.
        viewModel.getBook(false)?.let { loadBook(it) }
    }

    fun showBook(book: Book) {
        val activity = this
        val binding = activity.binding
        val currentBook = activity.book
        
        // The cover is reloaded only when its URL differs from the previously shown book's, which
        // avoids reloading the image on repeated renders.
        if (currentBook?.coverUrl != book.coverUrl) {
            activity.binding.ivCover.setImageURI(book.coverUrl)
        }
        
        binding.tvName.text = LanguageConfig.convert(book.name)
        binding.tvAuthor.text = LanguageConfig.convert(book.author)
        
        // Without a source score, one is derived from the last digit of the name's hash code. For
        // example, hash 12345 gives "9.5". It is stable for a given name.
        val score = if (book.score?.isNotBlank() == true) {
            book.score!!
        } else {
            "9." + book.name.hashCode().toString().last()
        }
        binding.thirdInfoItem.setNumText(score)
        
        // Drops the first character of the hash string and keeps the next three. For example,
        // 12345 gives "234", and -12345 gives "123".
        val hotValue = book.name.hashCode().toString().drop(1).take(3)
        binding.fourthInfoItem.setNumText(hotValue)
        
        val playCountStr = book.getVariable("playCount") ?: ""
        var displayValue: Pair<String, String>? = null
        
        // Example: "25000" is over 10000, so it becomes ("2.5", "万"). "8000" stays as ("8000",
        // ""). "12.3万" becomes ("12.3", "万"). A count of 0 or below leaves the value null, which
        // hides the item.
        if (playCountStr.isNotBlank()) {
            if (NumberFormatUtils.isNumber(playCountStr)) {
                val count = playCountStr.toLong()
                if (count > 0) {
                    if (count <= 10000) {
                        displayValue = Pair(count.toString(), "")
                    } else {
                        val wanValue = DecimalFormat("#.#").format(count * 1.0f / 10000.0)
                        displayValue = Pair(wanValue, "万")
                    }
                }
            } else if (playCountStr.endsWith("万")) {
                val value = playCountStr.substring(0, playCountStr.indexOf("万"))
                displayValue = Pair(value, "万")
            } else if (playCountStr.endsWith("")) {
                val value = playCountStr.substring(0, playCountStr.indexOf(""))
                if (value.isNotBlank()) displayValue = Pair(value, "")
            }
        }
        
        binding.firstInfoItem.gone(displayValue == null)
        if (displayValue != null) {
            try {
                // Numeric text is shown truncated to an integer, so "2.5" is displayed as "2".
                // Text that cannot be parsed as a float falls back to being shown as-is.
                binding.firstInfoItem.setNumText(displayValue.first.toFloat().toInt().toString())
            } catch (e: Exception) {
                binding.firstInfoItem.setNumText(displayValue.first)
            }
            binding.firstInfoItem.setUnitText(displayValue.second)
        }
        
        // Only matching books show the more button. Every render of such a book increments the
        // read counter and persists it under "yellow_read_count".
        val isYellow = book.getVariable(YellowManager.typeKey) == YellowManager.typeValue
        val titleBar = binding.bookDetailTitle
        
        if (!isYellow) {
            titleBar.getMoreButton().gone(true)
            activity.viewModel
        } else {
            YellowManager.readCount++
            AppContextHolder.context.putPrefInt("yellow_read_count", YellowManager.readCount)
            activity.viewModel
            titleBar.getMoreButton().gone(false)
        }
        
        binding.introductionBinding.introText.text = book.displayIntro
        activity.binding.bookDetailTitle.getTitleText().text = book.name
        
        // Joins the category and the completion status with "・". For example, category "有声" with
        // `isOver` "1" gives "有声・完结". Unknown status values are appended raw.
        activity.binding.fifthActionText.text = buildString {
            if (book.category?.isNotBlank() == true) {
                append(book.category)
            }
            if (book.isOver?.isNotBlank() == true) {
                val status = when (book.isOver) {
                    "1" -> "完结"
                    "0" -> "连载"
                    else -> book.isOver
                }
                append(if (isNotBlank()) "・$status" else status)
            }
        }
        
        val tags = book.kindList
        val tagLayoutManager = LinearLayoutManager(activity, 0, false)
        // The adapter is replaced on every render, and it shows at most six of the book's kinds.
        val tagRecyclerView = binding.chapterRecyclerView
        
        tagRecyclerView.layoutManager = tagLayoutManager
        tagRecyclerView.isNestedScrollingEnabled = false
        tagRecyclerView.adapter = AudioBookInfoActivity.TagAdapter(
            tags, 
            activity.viewModel.bookSource?.bookSourceUrl
        )
        
        // dp2px rounds the pixel size to the nearest whole pixel.
        val tagPadding = DensityUtils.dp2px(activity, 4.0f)
        val tagSpacing = DensityUtils.dp2px(activity, 8.0f)
        // Checked because `showBook` runs on every load, and adding the decoration again would
        // stack the offsets.
        if (tagRecyclerView.itemDecorationCount == 0) {
            tagRecyclerView.addItemDecoration(
                AudioBookInfoActivity.TagItemDecoration(tagPadding, tagSpacing)
            )
        }
        
        activity.updateShelfButtons()
        
        // The book currently loaded in AppModelHolder takes precedence over saved progress.
        // Status 1 is shown as playing, which offers "暂停播放".
        val isCurrentBook = AppModelHolder.book?.bookUrl == book.bookUrl
        val isReading = AppModelHolder.status == 1
        // Any saved chapter or position other than index 0 at position 0 counts as progress, and
        // this switches the label to "续播".
        val hasCurrentChapter = book.durChapterIndex != 0 || book.durChapterPos != 0
        
        val actionText = binding.tvRead
        when {
            isCurrentBook -> {
                actionText.text = if (isReading) {
                    "暂停播放"
                } else {
                    "续播"
                }
            }
            hasCurrentChapter -> {
                actionText.text = "续播"
            }
            else -> {
                actionText.text = "开始播放"
            }
        }
        
        // The same three-way choice as the read button, applied to the secondary indicator text
        // and the pause or play icon.
        val playIcon = binding.playIcon
        val playerIndicator = binding.authorText
        when {
            isCurrentBook -> {
                if (isReading) {
                    playerIndicator.text = "暂停播放"
                    playIcon.setImageResource(R.drawable.audio_info_pause)
                } else {
                    playerIndicator.text = "续播"
                    playIcon.setImageResource(R.drawable.audio_info_play)
                }
            }
            hasCurrentChapter -> {
                playerIndicator.text = "续播"
                playIcon.setImageResource(R.drawable.audio_info_play)
            }
            else -> {
                playerIndicator.text = "开始播放"
                playIcon.setImageResource(R.drawable.audio_info_play)
            }
        }
        
        // Assigned last, so the cover comparison above still sees the previously shown book.
        activity.book = book
    }
    /**
     * Stores the chosen chapter and position on the book object before opening the player.
     */
    fun loadChapter(book: Book, index: Int, pos: Int, needResetView: Boolean) {
        book.durChapterIndex = index
        book.durChapterPos = pos
        playBook(book)
    }

    /**
     * Passes `isFirstLoad` as `inBookshelf`, then records an analytics event carrying the book
     * name and whether it is an audio or a text book.
     */
    fun playBook(book: Book) {
        val intent = Intent(this, NewAudioPlayActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
            .putExtra("inBookshelf",viewModel.isFirstLoad)
        playLauncher.launch(intent)
        val map = HashMap<String, Any?>()
        map["bookName"] = book.name
        if (BookHelp.isAudio(book)) {
            map["bookType"] = "audio" // 音频类书籍
        } else {
            map["bookType"] = "text" // 文本类书籍
        }

        UmengHelper.sendEvent("bookInfo_play", map)
    }
    fun updateShelfButtons() {
        // While `isFirstLoad` is true, both shelf controls offer removal. Otherwise they offer
        // addition.
        if (viewModel.isFirstLoad) {
            binding.tvShelf.text = LanguageConfig.convert(getString(R.string.remove_from_bookshelf))
            binding.fqctShelfTV.text = LanguageConfig.convert(getString(R.string.remove_from_bookshelf))
            binding.fqctShelfIV.setImageResource(R.drawable.audio_info_remove_shelf)
        } else {
            binding.tvShelf.text = LanguageConfig.convert(getString(R.string.add_to_bookshelf))
            binding.fqctShelfTV.text = LanguageConfig.convert(getString(R.string.add_to_bookshelf))
            binding.fqctShelfIV.setImageResource(R.drawable.audio_info_add_shelf)
        }
    }

    inner class TabItem(@JvmField val title: String, val fragment: VMBaseFragment<*>)

    /**
     * Page count and fragments come straight from `tabs`, so the pager follows that list's order.
     */
    private inner class TabPagerAdapter(activity: AudioBookInfoActivity) :
        FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = tabs[position].fragment
            return fragment
        }

    }

    private fun addBook() {
        // Nothing happens if the view model has no book. `isFirstLoad` is switched to true only
        // inside the save callback, that is, after `saveBookThen` has finished.
        val book = viewModel.getBook(true) ?: return
        book.inBookshelf = true
        viewModel.saveBookThen(book) {
            viewModel.isFirstLoad = true
            ActionDispatcher2(2, binding, this).invoke()
        }
    }

    /**
     * 删除
     */
    @SuppressLint("InflateParams")
    private fun deleteBook() {
        // The `bookInfoDeleteAlert` preference defaults to true, which shows a confirmation first.
        // The `deleteBookOriginal` preference is passed to `delBook` in both paths, and the shelf
        // buttons refresh in its callback.
        viewModel.getBook(true)?.let {
            if (!getPrefBoolean("bookInfoDeleteAlert", true)) {
                viewModel.delBook(getPrefBoolean("deleteBookOriginal")) {
                    updateShelfButtons()
                }
            } else {
                alert(getString(R.string.draw)) {
                    message = getString(R.string.sure_del)
                    positiveButton(android.R.string.yes) {
                        viewModel.delBook(getPrefBoolean("deleteBookOriginal")) {
                            updateShelfButtons()
                        }
                    }
                    negativeButton(android.R.string.no)
                }
            }
        }
    }
    class TagAdapter(private val tagList: List<String>, private val tagSource: String?) :
        RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        class TagViewHolder(val binding: BookDetailTagsItemNewBinding, val tag: String?) : RecyclerView.ViewHolder(binding.root)

        /**
         * Caps the visible tags at six, whatever the size of the list.
         */
        override fun getItemCount(): Int = if (tagList.size > 6) 6 else tagList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            var binding = BookDetailTagsItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TagViewHolder(binding, tagSource)
        }


        /**
         * Only the tag text is bound. The held `tagSource` is not read here.
         */
        override fun onBindViewHolder(viewHolder: TagViewHolder, position: Int) {
            val tag = tagList[position]
            viewHolder.binding.root.setOnClickListener { }
            viewHolder.binding.tvTag.text = tag
        }
    }

    open class TagItemDecoration(private val edgeSpacing: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * Example with three tags: the first gets the edge padding on the left and the spacing on
         * the right. The middle one gets the spacing on the right. The last gets the edge padding
         * on the right. A single tag gets the edge padding on both sides.
         */
        final override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
            val adapter = recyclerView.adapter ?: return
            val position = recyclerView.getChildAdapterPosition(view)
            // Uses the adapter's capped count, so the "last" tag is at most the sixth one.
            val lastPosition = adapter.itemCount - 1
            if (position == 0)
                rect.left = edgeSpacing
            if (position < lastPosition)
                rect.right = spacing
            else if (position == lastPosition)
                rect.right = edgeSpacing
        }
    }

    /** The wait dialog shown while the book loads. */
    @Suppress("DEPRECATION")
    val loadingDialog by lazy { android.app.ProgressDialog(this) }
}
