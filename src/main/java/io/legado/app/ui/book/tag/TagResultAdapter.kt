/*
 * Shows a tag-driven book list as one RecyclerView: a filter header, then one row per SearchBook,
 * then a shared load-more footer, all held as TagEntity rows in items and told apart by viewType
 * 0, 1 and 2. addBooks is the only method here that fills items: the first non-empty page builds
 * header, books and footer together, and later pages are inserted just before the footer. The
 * header reads tagResult when it binds and feeds each filter group to a nested FilterAdapter in
 * its own horizontal row. Filter clicks go back out through FilterListener, and book clicks open
 * NewBookInfoActivity.
 */
package io.legado.app.ui.book.tag

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.Filter
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagResultModel
import io.legado.app.databinding.HolderCommonFilterLayoutBinding
import io.legado.app.databinding.HolderTagFilterLayoutBinding
import io.legado.app.databinding.LayoutTagFilterViewBinding
import io.legado.app.databinding.TagItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.utils.DensityUtils
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.visible

/**
 * The adapter owns items and books, and callers change them through addBooks; the listener is
 * handed down to every filter row the header creates.
 */
class TagResultAdapter(val context: Context, val listener: FilterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * header and footer are set once, on the first page that has books; a non-null header sends
     * later pages down the insert-before-footer path.
     */
    private var header: TagEntity? = null
    private var footer: TagEntity? = null

    /**
     * Only the filter header reads this, when it binds, so a new value shows the next time
     * position 0 is bound.
     */
    var tagResult: TagResultModel? = null
    /**
     * Books already shown, kept so addBooks can spot a page it has already seen.
     */
    private val books = ArrayList<SearchBook>()
    /**
     * Rows in adapter order: after the first page, index 0 is the header and the last index is the
     * footer.
     */
    val items = ArrayList<TagEntity>()

    /**
     * The footer view is built on first use, and this one instance is reused by every load-more
     * holder.
     */
    private val loadMoreLazy = lazy {
        LoadMoreView(context)
    }
    val loadMoreView: LoadMoreView get() = loadMoreLazy.value

    /**
     * Appends one page of results. An empty page, or one whose first and last books are already
     * stored, ends paging with noMore; otherwise the page is added as book rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addBooks(books: List<SearchBook>) {
        // With nothing stored, the header has not been created yet, so the refresh draws an empty
        // list with the load-more view set to no more.
        if (books.isEmpty() && this.books.isEmpty()) {
            loadMoreView.noMore()
            notifyDataSetChanged()
            return
        }

        // Repeat pages are found by checking only the two end books with SearchBook equality. For
        // example, if stored books are A..T and a page comes back as A..T again, it is dropped and
        // paging stops.
        if (books.isEmpty() || (this.books.contains(books.first()) && this.books.contains(books.last()))) {
            loadMoreView.noMore()
            notifyDataSetChanged()
            return
        }
        // First real page: with 20 books, items becomes 22 rows, with the header at 0, books at 1
        // to 20 and the footer at 21, followed by a full refresh.
        if (header == null) {
            TagEntity(viewType = 0).also {
                header = it
                items.add(0, it)
            }
            books.forEach {
                items.add(
                    TagEntity(
                        viewType = 1,
                        book = it
                    )
                )
            }
            // The footer is created in the same step as the header, so the footer exists whenever
            // the header does.
            if (footer == null) {
                TagEntity(viewType = 2).also {
                    footer = it
                    items.add(it)
                }
            }
            this.books.addAll(books)
            notifyDataSetChanged()
            return
        }
        // new books go in front of the footer
        val index = items.size - 1
        // Each insert goes at items.size - 1, which keeps the footer last. With 22 rows and 10 new
        // books, index is 21, the books fill 21 to 30, and the footer moves to 31.
        books.forEach {
            items.add(
                items.size - 1, TagEntity(
                    viewType = 1,
                    book = it
                )
            )
        }
        this.books.addAll(books)
        // Only the new range is reported, so rows already on screen are not rebound.
        notifyItemRangeInserted(index, books.size)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The stored viewType picks the holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterViewHolder -> {
                // With no tagResult, the header is left as it was last bound.
                val model = tagResult ?: return
                holder.binding.categoryDescTv.text = model.annotation
                // Filters are keyed by filter_key; if two share a key, the later one wins.
                val filters = hashMapOf<String?, Filter>()

                for (filter in model.filters) {
                    filters.put(filter.filter_key, filter)
                }
                // Each of the four rows is shown only when its key is present, so a missing group
                // hides its row and leaves that row's adapter unchanged.
                holder.binding.tagRV.isVisible = filters.containsKey("category_id")
                holder.binding.wordRV.isVisible = filters.containsKey("words")
                holder.binding.overRV.isVisible = filters.containsKey("over")
                holder.binding.sortRV.isVisible = filters.containsKey("sort")
                // The casts hold because the FilterViewHolder init gives every row a
                // FilterAdapter.
                filters["category_id"]?.run {
                    (holder.binding.tagRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        filter = this@run
                        notifyDataSetChanged()
                    }
                }
                filters["words"]?.run {
                    (holder.binding.wordRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        filter = this@run
                        notifyDataSetChanged()
                    }
                }
                filters["over"]?.run {
                    (holder.binding.overRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        filter = this@run
                        notifyDataSetChanged()
                    }
                }
                filters["sort"]?.run {
                    (holder.binding.sortRV.adapter as FilterViewHolder.FilterAdapter).apply {
                        filter = this@run
                        notifyDataSetChanged()
                    }
                }
            }

            is BookViewHolder -> {
                // A row with no book binds nothing and keeps whatever the recycled holder last
                // showed.
                val book = items[position].book ?: return
                holder.binding.run {
                    nameText.text = book.name
                    subtitleText.text = book.getVariable("subTitle")
                    nameText.setTextColor(holder.context.getCompatColor(R.color.primaryText))

                    descText.text = book.trimIntro(holder.context)

                    coverImage.load(
                        book.coverUrl,
                        book.name,
                        book.author,
                        AppConfig.loadCoverOnlyWifi,
                        book.origin
                    )

                    val score = book.score

                    ratingText.text = score
                    ratingText.visible(true)
                    val scoreStr = book.score
                    // A blank or null score hides the label; otherwise the score gets the 分
                    // suffix, so "8.5" shows as "8.5分".
                    if (scoreStr.isNullOrBlank()) {
                        ratingText.visible(false)
                    } else {
                        ratingText.visible(true)
                        ratingText.text = scoreStr + "分"
                    }

                    // The listener captures the book bound here, so a recycled holder opens the
                    // book it was last bound to.
                    root.setOnClickListener {
                        NewBookInfoActivity.start(
                            holder.context,
                            book.name,
                            book.author,
                            book.bookUrl,
                        )
                    }
                }
            }

            is LoadMoreViewHolder -> {
            }
        }

    }

    /**
     * Type 0 is the filter header and type 1 is a book row. Type 2 and any other value wrap the
     * single shared load-more view, so at most one such holder can show it at a time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                FilterViewHolder(
                    LayoutTagFilterViewBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    ),
                    listener
                )
            }

            1 -> {
                BookViewHolder(TagItemBookBinding.inflate(LayoutInflater.from(context), parent))
            }

            2 -> {
                // the shared load-more view must be detached before it is reused
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                LoadMoreViewHolder(
                    ViewLoadMoreBinding.bind(loadMoreView).root
                )
            }

            else -> {
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                LoadMoreViewHolder(
                    ViewLoadMoreBinding.bind(loadMoreView).root
                )
            }
        }
    }

    /**
     * Holds the shared load-more view; it has nothing to bind.
     */
    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Caches the root view's context for binding and for starting the detail screen.
     */
    class BookViewHolder(val binding: TagItemBookBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context

        init {
            context = binding.root.context
        }

        companion object {
            const val viewType = 0
        }

    }

    /**
     * Header holding the category description and four horizontal filter rows, keyed category_id,
     * words, over and sort, which are set up once in init.
     */
    class FilterViewHolder(val binding: LayoutTagFilterViewBinding, listener: FilterListener) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context

        /**
         * Lists the options of one Filter. tagStyle picks the tag layout for the category row and
         * the common layout for the other rows.
         */
        class FilterAdapter(
            private val context: Context,
            private val listener: FilterListener,
            private val tagStyle: Boolean = false,
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * Set by the outer onBindViewHolder before each full refresh; while it is null the
             * count is 0.
             */
            var filter: Filter? = null

            /**
             * Returns 0 when there is no filter or it has no items, so onBindViewHolder only runs
             * with a non-null filter.
             */
            override fun getItemCount(): Int {
                return filter?.items?.size ?: 0
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                // Both branches inflate without attaching to the parent and wrap the view in the
                // matching binding.
                return if (tagStyle) {
                    TagFilterViewHolder(
                        HolderTagFilterLayoutBinding.bind(
                            LayoutInflater.from(
                                context
                            ).inflate(
                                R.layout.holder_tag_filter_layout,
                                parent,
                                false
                            )
                        ).apply {
                            // Errors while setting the rounded outline are swallowed, so the
                            // holder is still created without rounding.
                            try {
                                root.clipToOutline = true
                                root.outlineProvider = RoundOutlineProvider(
                                    root,
                                    6
                                )
                            } catch (e: Exception) {
                            }
                        }, listener = listener
                    )
                } else {
                    CommonFilterViewHolder(
                        HolderCommonFilterLayoutBinding.bind(
                            LayoutInflater.from(
                                context
                            ).inflate(
                                R.layout.holder_common_filter_layout,
                                parent,
                                false
                            )
                        ),
                        listener = listener
                    )
                }
            }


            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

                when (holder) {
                    is TagFilterViewHolder -> {
                        // The non-null assertion rests on getItemCount returning 0 while filter is
                        // null.
                        val currentFilter = filter!!
                        val item = currentFilter.items[position]
                        holder.binding.textView.run {
                            text = item.title
                            // An option shows as selected only when is_checked is exactly "1".
                            isSelected = item.is_checked == "1"
                        }
                        // A click does nothing if the filter key or the option value is null.
                        // Every row reports through onCategoryFilter with its own filter_key.
                        holder.binding.root.setOnClickListener {
                            holder.listener.onCategoryFilter(
                                currentFilter.filter_key ?: return@setOnClickListener,
                                item.filter_value ?: return@setOnClickListener
                            )
                        }
                    }

                    is CommonFilterViewHolder -> {
                        val currentFilter = filter!!
                        val item = currentFilter.items[position]
                        holder.binding.textView.run {
                            text = item.title
                            isSelected = item.is_checked == "1"
                        }
                        holder.binding.root.setOnClickListener {
                            holder.listener.onCategoryFilter(
                                currentFilter.filter_key ?: return@setOnClickListener,
                                item.filter_value ?: return@setOnClickListener
                            )
                        }
                    }
                }
            }

            /**
             * The tag-style option holder keeps its listener so clicks can be reported without the
             * outer adapter.
             */
            class TagFilterViewHolder(
                val binding: HolderTagFilterLayoutBinding,
                val listener: FilterListener,
            ) :
                RecyclerView.ViewHolder(binding.root) {
                val context: Context

                init {
                    context = binding.root.context
                }

                companion object {
                    const val viewType = 0
                }
            }

            class CommonFilterViewHolder(
                val binding: HolderCommonFilterLayoutBinding,
                val listener: FilterListener,
            ) : RecyclerView.ViewHolder(binding.root) {
                val context: Context

                init {
                    context = binding.root.context
                }

                companion object {
                    const val viewType = 0
                }
            }
        }

        /**
         * Setup runs once per header holder: each row gets a horizontal layout, a top margin, a
         * FilterAdapter and spacing. Later binds only swap filters and refresh.
         */
        init {
            context = binding.root.context
            // As with the option views, a failure while rounding contentLayout is ignored.
            try {
                binding.contentLayout.apply {

                    clipToOutline = true
                    outlineProvider = RoundOutlineProvider(
                        this,
                        8
                    )
                }
            } catch (e: Exception) {
            }
            // The category row is the only one with tag-style options, an 8dp top margin and 16dp
            // and 8dp decoration values. The other three rows use 16dp margins and 20dp for both
            // values.
            binding.tagRV.apply {
                layoutManager =
                    LinearLayoutManager(this@FilterViewHolder.context, RecyclerView.HORIZONTAL, false)
                // The layoutParams cast below expects each row's parent to be a LinearLayout; any
                // other parent throws ClassCastException here.
                isNestedScrollingEnabled = true
                (layoutParams as LinearLayout.LayoutParams).topMargin =
                    DensityUtils.dp2px(
                        binding.tagRV.context,
                        8.0f
                    )
                // Each row gets its own adapter instance, so setting one row's filter in
                // onBindViewHolder leaves the others untouched.
                adapter = FilterViewHolder.FilterAdapter(
                    binding.tagRV.context,
                    listener,
                    tagStyle = true
                )
                addItemDecoration(
                    AudioBookInfoActivity.TagItemDecoration(
                        DensityUtils.dp2px(
                            binding.tagRV.context, 16.0f
                        ),
                        DensityUtils.dp2px(
                            binding.tagRV.context, 8.0f
                        )
                    )
                )
            }
            // Same setup as the category row, but with the common option layout.
            binding.wordRV.apply {
                layoutManager = LinearLayoutManager(this@FilterViewHolder.context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = true
                (layoutParams as LinearLayout.LayoutParams).topMargin =
                    DensityUtils.dp2px(
                        binding.wordRV.context,
                        16.0f
                    )
                adapter = FilterAdapter(binding.wordRV.context, listener)
                addItemDecoration(
                    AudioBookInfoActivity.TagItemDecoration(
                        DensityUtils.dp2px(
                            binding.wordRV.context, 20f
                        ),
                        DensityUtils.dp2px(
                            binding.wordRV.context, 20f
                        )
                    )
                )
            }
            binding.overRV.apply {
                layoutManager =
                    LinearLayoutManager(this@FilterViewHolder.context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = true
                (layoutParams as LinearLayout.LayoutParams).topMargin =
                    DensityUtils.dp2px(
                        binding.overRV.context,
                        16.0f
                    )
                adapter = FilterViewHolder.FilterAdapter(binding.overRV.context, listener)
                addItemDecoration(
                    AudioBookInfoActivity.TagItemDecoration(
                        DensityUtils.dp2px(
                            binding.overRV.context, 20f
                        ),
                        DensityUtils.dp2px(
                            binding.overRV.context, 20f
                        )
                    )
                )
            }
            binding.sortRV.apply {
                layoutManager =
                    LinearLayoutManager(this@FilterViewHolder.context, RecyclerView.HORIZONTAL, false)
                isNestedScrollingEnabled = true
                (layoutParams as LinearLayout.LayoutParams).topMargin =
                    DensityUtils.dp2px(
                        binding.sortRV.context,
                        16.0f
                    )
                adapter = FilterViewHolder.FilterAdapter(binding.sortRV.context, listener)
                addItemDecoration(
                    AudioBookInfoActivity.TagItemDecoration(
                        DensityUtils.dp2px(
                            binding.sortRV.context, 20f
                        ),
                        DensityUtils.dp2px(
                            binding.sortRV.context, 20f
                        )
                    )
                )
            }

        }
    }


    /**
     * Callback for filter option clicks, given the filter key and the option value; this file only
     * calls onCategoryFilter.
     */
    interface FilterListener {
        fun onCategoryFilter(key: String, value: String)
        fun onWordsFilter(key: String, value: String)
        fun onOverFilter(key: String, value: String)
        fun onSortFilter(key: String, value: String)
    }

    /**
     * One row of items: viewType 0 is the header, 1 is a book and 2 is the footer, and book is set
     * only for type 1.
     */
    data class TagEntity(
        val viewType: Int = 0,
        val book: SearchBook? = null,
    )
}
