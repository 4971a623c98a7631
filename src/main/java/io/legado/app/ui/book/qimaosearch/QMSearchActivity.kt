/*
 * Runs a book search screen with a search box, an input-help panel of saved keywords and hot tags,
 * and a result list whose data comes from QMSearchViewModel. Typed text, a history or tag tap, or
 * an incoming intent all lead to search(), which stores the keyword, hides the help panel and asks
 * the view model to search. LiveData observers then drive the progress bar, the result list, the
 * bookshelf state and an empty-result alert. Scrolling to the bottom asks the view model for more.
 * initView must run before handleIntent, because handleIntent uses the lateinit searchET.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseClickListener
import io.legado.app.base.CommonBaseActivity
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.data.entities.Tag
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ActivityTomatoBookSearchBinding
import io.legado.app.help.http.HttpCallback
import io.legado.app.help.http.HttpResultCallback
import io.legado.app.lib.dialogs.alert
import io.legado.app.ui.association.ActionClickListener2
import io.legado.app.ui.association.AssociationActionCallback
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.setEdgeEffectColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import theme.ThemeColorHelper

/**
 * 番茄风格搜索Activity - 搜索界面
 *
 * 包含：搜索框、热词、历史记录、搜索结果列表
 */
class QMSearchActivity :
    VMBaseActivity<ActivityTomatoBookSearchBinding, QMSearchViewModel>(),
    QMHotKeyAdapter.Callback,
    QMHistoryKeyAdapter.Callback,
    HotTagAdapter.Callback,
    QMSearchAdapter.Callback {

    /**
     * Built once on first access; the SYNCHRONIZED mode lets only one thread run the inflation.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityTomatoBookSearchBinding.inflate(layoutInflater)
    }
    public override val viewModel by viewModels<QMSearchViewModel>()

    val searchAdapter by lazy { QMSearchAdapter(this) }

    val historyAdapter by lazy { QMHistoryKeyAdapter(this) }

    val hotKeyAdapter by lazy { QMHotKeyAdapter(this) }

    val hotTagAdapter by lazy { HotTagAdapter(this) }

    /**
     * Holds the latest history-list load, so a new load can cancel the previous one.
     */
    var searchJob: Job? = null
    /**
     * Holds the coroutine started in initView; it is cancelled before being relaunched.
     */
    var historyJob: Job? = null

    lateinit var searchET: EditText
    lateinit var clearSearchBtn: AppCompatImageView

    /**
     * Paging on scroll is skipped while this is true; each new search sets it back to false.
     */
    var isSearchPaused = false

    companion object {

        /**
         * Sends a "search" analytics event with the action; the "content" entry is added only when
         * content is not null.
         */
        fun trackAction(action: String, content: String?) {
            val params = hashMapOf<String, Any?>("action" to action)
            content?.let {
                params["content"] = it
            }
            UmengHelper.sendEvent("search", params)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.llInputHelp.setBackgroundColor(ThemeColorHelper.getBackgroundColor(this))

        val themeStore = ThemeColorHelper

        binding.searchHistory.rvHistoryKey.setEdgeEffectColor(themeStore.getPrimaryColor(this))
        binding.recyclerView.setEdgeEffectColor(themeStore.getPrimaryColor(this))
        binding.searchHot.rvHotKey.setEdgeEffectColor(themeStore.getPrimaryColor(this))

        binding.searchHistory.rvHistoryKey.layoutManager = FlexboxLayoutManager(this)
        binding.searchHistory.rvHistoryKey.adapter = historyAdapter
        binding.searchHot.rvHotKey.layoutManager = FlexboxLayoutManager(this)
        binding.searchHot.rvHotKey.adapter = hotTagAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = searchAdapter
        binding.recyclerView.itemAnimator = null

        // Scrolls back to the top whenever items are inserted at, or moved to, position 0, so new
        // leading results are seen.
        searchAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                if (toPosition == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })

        // 滑到底部时加载下一页
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom of the list. The loading == false
                // test also fails while loading has no value yet. Paging then needs an unpaused
                // search with a non-empty current key.
                if (!recyclerView.canScrollVertically(1) && !isSearchPaused &&
                    viewModel.loading.value == false && viewModel.currentKey.isNotEmpty()
                ) {
                    viewModel.search("")
                }
            }
        })

        searchET = binding.commonTitleBar.searchText
        clearSearchBtn = binding.commonTitleBar.btnSearchClearInput

        searchET.clearFocus()
        searchET.addTextChangedListener(SearchTextWatcher(this))
        searchET.setOnEditorActionListener(SearchEditorActionListener(this))
        clearSearchBtn.setOnClickListener { searchET.setText("") }

        binding.commonTitleBar.searchTv.setOnClickListener {
            search(searchET.text.toString(), searchET.hint?.toString())
        }
        binding.commonTitleBar.titleBarBack.setOnClickListener(MenuClickListener(this, 6))

        // Shows the help panel and loads the history entries that match the current text, which is
        // empty at start.
        setSearchLoading(true)

        historyJob?.cancel()
        historyJob = lifecycleScope.launch {
            // Any exception thrown by UpHotCoroutine is caught and dropped, so it cannot end the
            // activity.
            runCatching { UpHotCoroutine(this@QMSearchActivity)() }
        }

        val fabButton = binding.fbStop

        // Each color goes with the state at the same index in buttonStates below; only the pressed
        // state differs from the accent color.
        val buttonStateColors = intArrayOf(
            themeStore.accentColor(this),
            themeStore.accentColor(this).run {
                val alpha = Color.alpha(this)
                val hsv = FloatArray(3)
                Color.colorToHSV(this, hsv)
                // Lowers HSV brightness by 10%, then keeps the original alpha by masking the RGB
                // bits and shifting the alpha back into the top byte.
                hsv[2] *= 0.9f
                (alpha shl 24) + (0x00ffffff and Color.HSVToColor(hsv))
            },
            themeStore.accentColor(this),
            themeStore.accentColor(this),
            themeStore.accentColor(this),
            themeStore.accentColor(this),
        )

        // ColorStateList uses the first entry that matches, so the disabled state comes first and
        // the empty set, which matches anything, comes last as the default.
        val buttonStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(),
        )

        fabButton.backgroundTintList = ColorStateList(buttonStates, buttonStateColors)
        fabButton.setOnClickListener(ActionClickListener2(this, 2))

        binding.searchHistory.ivClearHistory.setOnClickListener(BaseClickListener(this, 6))

        viewModel.searchScope.stateLiveData.observe(
            this,
            Observer(AssociationActionCallback(this, 6))
        )

        // Turns the progress bar's auto loading on or off to follow the view model's loading flag.
        viewModel.loading.observe(this) { value ->
            val loading = value as Boolean
            val activity = this
            if (loading) {
                activity.binding.refreshProgressBar.setAutoLoading(true)
            } else {
                activity.binding.refreshProgressBar.setAutoLoading(false)
            }
        }

        viewModel.searchResults.observe(
            this,
            Observer(
                HttpResultCallback(this, 7)
            )
        )

        handleIntent(intent)
    }

    override fun observeEvents() {
        viewModel.bookshelfState.observe(
            this,
            Observer(
                HttpCallback(this, 7)
            )
        )

        // When the view model reports true and a key is set, shows an alert with a fixed message
        // and an OK button.
        viewModel.searchFinished.observe(this) { o ->
            val isEmpty = o as Boolean
            if (isEmpty) {
                if (viewModel.currentKey.length != 0) {
                    alert("\u641c\u7d22\u7ed3\u679c\u4e3a\u7a7a") { positiveButton(android.R.string.ok) }
                }
            }
        }
    }

    /**
     * Handles both the launch intent and later intents from onNewIntent. A scope extra updates the
     * search scope. A non-blank "key" fills the box and searches at once; otherwise the box gets
     * focus and a non-empty hint replaces the default one.
     */
    fun handleIntent(intent: Intent?) {
        val searchScope = intent?.getStringExtra("searchScope")
        if (searchScope != null) {
            viewModel.searchScope.update(searchScope, false)
        }

        val keyword = intent?.getStringExtra("key")
        val hint = intent?.getStringExtra("hint")

        if (!keyword.isNullOrBlank()) {
            searchET.setText(keyword)
            search(keyword, null)
        } else {
            searchET.requestFocus()
            if (hint?.isNotEmpty() == true) {
                searchET.hint = hint
            }
        }
    }

    /**
     * Builds the query from the keyword, or from the second argument when the keyword is blank.
     * Example: keyword "" and second argument "abc" gives the query "abc". Keyword "" with a blank
     * second argument, or one equal to the search_hint string, returns early and nothing else
     * happens.
     */
    fun search(keyword: String?, fromPaging: String?) {
        trackAction("search", keyword)

        if (keyword.isNullOrBlank() &&
            (fromPaging.isNullOrBlank() || fromPaging == getString(R.string.search_hint))
        ) {
            return
        }

        val query = if (keyword.isNullOrBlank()) fromPaging else keyword
        // The box shows the untrimmed query, while the stored keyword and the search use the
        // trimmed one.
        searchET.setText(query)
        searchET.clearFocus()
        setSearchLoading(false)

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard, which the cleared focus alone does not do.
        imm.hideSoftInputFromWindow(searchET.windowToken, 0)

        query?.trim()?.let { searchQuery ->
            isSearchPaused = false
            viewModel.execute {
                // Saves the trimmed query as a search keyword inside the view model's execute
                // block.
                appDb.searchKeywordDao.insert(SearchKeyword(searchQuery))
            }
            // Clears the current key before the new search starts; the scroll listener pages only
            // while this key is non-empty.
            viewModel.currentKey = ""
            viewModel.search(searchQuery)
        }
    }

    /**
     * Opens the book detail screen and passes name, author and bookUrl as extras.
     */
    override fun openBookInfo(name: String, author: String, bookUrl: String) {
        val intent = Intent(this, NewBookInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("name", name)
            putExtra("author", author)
            putExtra("bookUrl", bookUrl)
        }
        startActivity(intent)
    }

    /**
     * A tag with an empty category_id acts as the "more" entry: it posts 2 on "main_tab_change"
     * and closes this screen. Any other tag opens TagResultFragment with the tag's title and id.
     */
    override fun onCategoryClick(tag: Tag) {
        if (tag.category_id.isEmpty()) {
            trackAction("category_click", "更多分类")
            LiveEventBus.get<Int>("main_tab_change").post(2)
            finish()
        } else {
            trackAction("category_click", tag.title)
            val bundle = Bundle().apply {
                putString("categoryName", tag.title)
                putString("categoryId", tag.category_id)
            }
            CommonBaseActivity.startWithFragment(this, TagResultFragment::class.java, bundle)
        }
    }

    override fun onExploreKindClick(kind: ExploreKind) {
    }

    /**
     * True shows the help panel and reloads history entries matching the current text, cancelling
     * any load still running so an older result cannot overwrite a newer one. False just hides the
     * panel.
     */
    fun setSearchLoading(isLoading: Boolean) {
        if (isLoading) {
            val keyword = searchET.text.toString()
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                historyAdapter.setItems(appDb.searchKeywordDao.search(keyword))
            }
            binding.llInputHelp.visibility = View.VISIBLE
        } else {
            binding.llInputHelp.visibility = View.GONE
        }
    }

    /**
     * Fills the box with the history keyword and searches it at once.
     */
    override fun onHistoryKeyClick(keyword: String) {
        lifecycleScope.launch {
            trackAction("history_click", keyword)
            searchET.setText(keyword)
            search(keyword, null)
        }
    }

    /**
     * Bookshelf keys are "name-author". Example: "A" by "B" checks for "A-B". With a blank author,
     * any key starting with "A-" counts as a match.
     */
    override fun hasSearchedKeyword(name: String, author: String): Boolean {
        return if (author.isNotBlank()) {
            viewModel.bookshelfKeys.contains("$name-$author")
        } else {
            viewModel.bookshelfKeys.any { key -> key.startsWith("$name-") }
        }
    }

    /**
     * Records a delete event, then removes the keyword through the DAO on the calling thread.
     */
    override fun onDeleteKeyword(keyword: SearchKeyword) {
        trackAction("delete", null)
        appDb.searchKeywordDao.delete(keyword)
    }

    /**
     * Starts the screen with no keyword, so handleIntent takes the focus-and-hint path.
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
     */
    object Launcher {
        fun start(context: Context, hint: String? = null) {
            val intent = Intent(context, QMSearchActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("key", null as String?)
                putExtra("hint", hint)
            }
            context.startActivity(intent)
        }
    }
}
