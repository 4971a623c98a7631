/*
 * Renders a ranking block made of three tab labels over a horizontal grid of up to nine ranked
 * books. Binding stores the bound holder's views and the ranking map in delegate fields, takes the
 * map's keys as tab names and selects tab 0. selectTab restyles the tabs, turns that tab's TagBook
 * list into SearchBooks with a detail URL and book-source fields, and hands them to
 * RankingAdapter. Because selectTab reads only the delegate fields, it needs onBindViewHolder to
 * have run first, and it always works on the holder bound last.
 */
package io.legado.app.ui.main.bookstore.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TagBook
import io.legado.app.databinding.NovelItemRankListItemBinding
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.ui.main.bookstore.BookstoreFragment
import app.network.WtzwClient
import listener.JumpBarClickListener
import com.kevin.delegationadapter.AdapterDelegate

/**
 * 排行榜列表项委托
 */
class RankingListDelegate(val fragment: BookstoreFragment) : AdapterDelegate<RankingListDelegate.RankingListTypeData, RecyclerView.ViewHolder>() {

    /**
     * Set on each bind and read later by tab clicks. A second bound holder replaces the previous
     * holder's references.
     */
    var rankingMap: HashMap<String, List<TagBook>>? = null

    var bookRecycler: RecyclerView? = null

    // 标签页
    var firstTab: TextView? = null
    var secondTab: TextView? = null
    /**
     * The three tab views that selectTab restyles, taken from the holder bound last.
     */
    var thirdTab: TextView? = null

    // 标签页名称
    val tabNames = arrayListOf<String>()

    // bookSource定义
    val bookSource = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")

    /**
     * Looks up the child views once when the holder is created, so binding reuses them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bookRecycler: RecyclerView = view.findViewById(R.id.board_recycler)
        val firstTab: TextView = view.findViewById(R.id.board1)
        val secondTab: TextView = view.findViewById(R.id.board2)
        val thirdTab: TextView = view.findViewById(R.id.board3)
        val jumpBar: LinearLayout = view.findViewById(R.id.jump_bar)
    }

    /**
     * Each holder gets its own grid and its own RankingAdapter, which starts empty until selectTab
     * fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.novel_item_rank_list_book, parent, false)
        val viewHolder = ViewHolder(view)
        val context = viewHolder.itemView.context

        // 设置布局管理 - 横向排列，每列3个项目
        val layoutManager = GridLayoutManager(context, 3, GridLayoutManager.HORIZONTAL, false)
        // With a horizontal GridLayoutManager and spanCount 3, items fill three rows column by
        // column. Nine books therefore form three columns of three that scroll sideways.
        viewHolder.bookRecycler.layoutManager = layoutManager

        // 设置嵌套滚动
        viewHolder.bookRecycler.isNestedScrollingEnabled = true

        // 设置适配器
        val adapter = RankingAdapter(context, fragment)
        viewHolder.bookRecycler.adapter = adapter
        // The decoration is added once here and not in onBindViewHolder, so spacing does not stack
        // up on rebinds.
        viewHolder.bookRecycler.addItemDecoration(RankingListDelegateItemDecoration())

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: RankingListTypeData) {
        val viewHolder = holder as ViewHolder
        val rankingListTypeData = item as RankingListTypeData

        // 书籍列表
        bookRecycler = viewHolder.bookRecycler

        // 初始化标签页
        firstTab = viewHolder.firstTab
        secondTab = viewHolder.secondTab
        thirdTab = viewHolder.thirdTab

        // 预存rankingMap
        rankingMap = rankingListTypeData.rankingListTypeHashMap

        // 设置标签页数据
        tabNames.clear()
        // Tab order follows the HashMap's own iteration order, not the order in which the keys
        // were put.
        rankingMap?.let { map ->
            for ((key, _) in map) {
                tabNames.add(key)
            }
        }

        // 初始化标签
        firstTab?.text = tabNames[0]
        // Indexes 0 to 2 need at least three keys in the map. With fewer keys these lookups throw.
        secondTab?.text = tabNames[1]
        thirdTab?.text = tabNames[2]

        firstTab?.setOnClickListener { selectTab(0) }
        secondTab?.setOnClickListener { selectTab(1) }
        thirdTab?.setOnClickListener { selectTab(2) }

        // 跳转栏点击事件
        viewHolder.jumpBar.setOnClickListener(JumpBarClickListener())

        // 默认选择第一个标签 (0)
        selectTab(0)
    }

    /**
     * 选择标签
     */
    fun selectTab(position: Int) {
        // 更新标签页样式
        when (position) {
            0 -> {
                // Exactly one tab is activated and the other two are deactivated, so only one tab
                // ever looks selected.
                activateTab(firstTab)
                deactivateTab(secondTab)
                deactivateTab(thirdTab)
            }

            1 -> {
                activateTab(secondTab)
                deactivateTab(firstTab)
                deactivateTab(thirdTab)
            }

            2 -> {
                activateTab(thirdTab)
                deactivateTab(secondTab)
                deactivateTab(firstTab)
            }
        }

        // 更新书籍数据
        val drama = rankingMap?.get(tabNames[position])
        // Books are rebuilt only when the tab's list is non-empty. Otherwise the grid keeps the
        // previous tab's books even though the tab styling has already switched. Positions other
        // than 0..2 change no styling.
        if (!drama.isNullOrEmpty() && position >= 0 && position < tabNames.size) {
            // Each TagBook is converted to a SearchBook whose bookUrl is built from its id. Origin
            // fields are copied only when bookSource is non-null. The raw sub_title is stored as
            // "subTitle" for RankingAdapter to split.
            val dramaBooks = drama.mapTo(ArrayList<SearchBook>()) { wtzwBook ->
                // 根据id生成详情地址
                val bookUrl =
                    WtzwClient.buildBookUrl(
                        wtzwBook.id
                    )
                val searchBook = wtzwBook.toSearchBook()
                searchBook.bookUrl = bookUrl
                bookSource?.let {
                    searchBook.originName = it.bookSourceName
                    searchBook.originOrder = it.customOrder
                    searchBook.origin = it.bookSourceUrl
                }
                searchBook.putVariable("subTitle", wtzwBook.sub_title)
                searchBook
            }

            // 更新适配器
            val adapter = bookRecycler?.adapter as RankingAdapter
            // The adapter's list is replaced as a whole rather than edited, which is why a full
            // data-set change is signalled.
            adapter.bookList = dramaBooks
            adapter.notifyDataSetChanged()

            // 更新列表
            bookRecycler?.adapter?.notifyDataSetChanged()
            // Scrolling back to position 0 makes a newly chosen tab start at rank 1.
            bookRecycler?.scrollToPosition(0)
        }

    }

    /**
     * Stateless helpers that only change a tab's look. The active style is 18dip, primary text
     * color and fake bold, and the inactive style is 15dip, a grey color and regular weight.
     */
    companion object {
        /**
         * 激活标签
         */
        fun activateTab(tab: TextView?) {
            // A null tab is skipped because of the safe call.
            tab?.apply {
                // 获取context用于颜色访问
                val context = context
                // 激活标签
                isSelected = true
                // 设置标签文本大小
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
                // 设置标签文本颜色
                setTextColor(ContextCompat.getColor(context, R.color.primaryText))
                // 使用fakeBoldText属性来实现粗体效果
                paint.isFakeBoldText = true
            }
        }

        /**
         * 取消激活标签
         */
        fun deactivateTab(tab: TextView?) {
            // Resets every style attribute that activateTab sets, so switching tabs leaves no bold
            // or large text behind.
            tab?.apply {
                // 取消激活标签
                isSelected = false
                // 设置标签文本大小
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                // 设置标签文本颜色
                setTextColor(Color.parseColor("#99A0AA"))
                // 取消粗体效果
                paint.isFakeBoldText = false
            }
        }
    }

    /**
     * 排行榜分类数据
     */
    data class RankingListTypeData(
        val rankingListTypeHashMap: HashMap<String, List<TagBook>>,
    )


    /**
     * 自定义排行书籍列表适配器
     */
    class RankingAdapter(
        val context: Context,
        val fragment: BookstoreFragment,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Replaced as a whole by selectTab, then read by position in onBindViewHolder.
         */
        var bookList: ArrayList<SearchBook> = arrayListOf()

        /**
         * Caps the visible count at nine, so a list of 12 books shows only the first 9.
         */
        override fun getItemCount(): Int {
            // 确保最多显示9本书
            return if (bookList.size > 9) 9 else bookList.size
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = NovelItemRankListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return RankingItemViewHolder(binding, fragment)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RankingItemViewHolder) {
                val book = bookList[position]

                // 绑定书籍封面
                holder.binding.bookCover.setImageURI(book.coverUrl)
                // 设置排行
                val hot = (position + 1).toString()
                // Rank is position + 1, so position 0 shows "1".
                holder.binding.bookRank.text = hot

                // 设置标签
                when (hot) {
                    "1" -> holder.binding.bookRank.setBackgroundResource(R.drawable.rank_first_label)
                    "2" -> holder.binding.bookRank.setBackgroundResource(R.drawable.rank_second_label)
                    "3" -> holder.binding.bookRank.setBackgroundResource(R.drawable.rank_third_label)
                    else -> holder.binding.bookRank.setBackgroundResource(R.drawable.rank_normal_label)
                }

                // 绑定书籍名字
                holder.binding.bookName.text = book.name
                // 绑定热度
                val subTitle = book.getVariable("subTitle")
                // Shows only the part after the first "・", so "Fantasy・12k" becomes "12k". A
                // subtitle without the separator is shown whole.
                val hotAndCount = subTitle.substringAfter("・", subTitle)
                holder.binding.bookHot.text = hotAndCount

                // A click hands name, author and bookUrl to BookstoreFragment.onBookClick.
                holder.binding.root.setOnClickListener {
                    holder
                        .fragment.onBookClick(book.name, book.author, book.bookUrl)
                }
            }
        }

        /**
         * The holder keeps the fragment so the click listener can reach it.
         */
        class RankingItemViewHolder(val binding: NovelItemRankListItemBinding, val fragment: BookstoreFragment) :
            RecyclerView.ViewHolder(binding.root) {
            val context: Context = binding.root.context
        }

    }

    /**
     * 推荐列表配置 - 添加每个item之间的间距
     */
    class RankingListDelegateItemDecoration : RecyclerView.ItemDecoration() {

        companion object {
            /**
             * 将dp值转换为px值
             */
            fun dpToPx(dp: Int, context: Context): Int {
                val density = context.resources.displayMetrics.density
                // The product is truncated toward zero. At density 2.75, 16dp gives 44px and 6dp
                // gives 16px, with 16.5 cut down.
                return (dp * density).toInt()
            }
        }

        /**
         * Every item gets 16dp on the left and 6dp above and below. Right padding goes only to
         * items in the final group.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed report NO_POSITION and get no offsets.
            if (position == RecyclerView.NO_POSITION) return

            // 每行显示的列数
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 3

            // 当前项的行号
            val row = position / spanCount
            // 当前项的列号
            val column = position % spanCount

            // 总项数
            val itemCount = parent.adapter?.itemCount ?: 0
            // 总行数
            val totalRows = (itemCount + spanCount - 1) / spanCount

            // 左边距
            outRect.left = dpToPx(16, view.context)
            // 右边距：只有最后一行需要右边距
            outRect.right = if (row == totalRows - 1) dpToPx(16, view.context) else 0
            // 顶部边距
            outRect.top = dpToPx(6, view.context)
            // 底部边距
            outRect.bottom = dpToPx(6, view.context)

        }
    }


}
