/*
 * Builds a RecyclerView list of audiobook tag results with a filter header row at the top, one row
 * per SearchBook, and a shared load-more footer row at the bottom. Each fetched page goes to
 * appendBooks, which keeps books (the raw results) and entries (the row models with their view
 * types) in step, and which decides when the footer shows that there is no more.
 * onCreateViewHolder picks a holder from each entry's viewType. onBindViewHolder fills the book
 * rows and opens the audio book page on a click. metadataList and metadataListener are read only
 * when the header holder is created, so they must be set before the header is first laid out.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.LayoutXmlyTagFilterViewBinding
import io.legado.app.databinding.MainTrackIntroNoContentBinding
import io.legado.app.databinding.TingTagItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.classify.tingshu.meta.ChooseMetadataView
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.getCompatColor

/**
 * 喜马拉雅标签分类
 * @param context
 * @param metadataListener
 */
class TingTagResultAdapter(
    val context: Context,
    val metadataListener: ChooseMetadataView.MetadataListener?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ChooseMetadataView.MetadataChooseListener {

    //搜索结果后面添加的所有数据
    val books = arrayListOf<SearchBook>()
    /**
     * Row models for the list. After the first non-empty page, index 0 is the header, the last
     * index is the footer, and the book rows sit in between.
     */
    val entries: ArrayList<TagEntity> = arrayListOf()
    /**
     * Stays null until the first non-empty page arrives. appendBooks uses this to tell a first
     * page from a later one.
     */
    var headerEntry: TagEntity? = null
    var footerEntry: TagEntity? = null

    /**
     * Passed to the filter view only when the header holder is created, so later changes do not
     * reach a header that already exists.
     */
    var metadataList: List<CategoryMetadata>? = null


    /**
     * 加载更多时候：添加结果
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendBooks(it: List<SearchBook>) {
        // An empty first page marks the load-more view as finished and refreshes. No header or
        // footer rows are added, so the list stays empty.
        if (it.isEmpty() && books.isEmpty()) {
            getLoadMoreView().noMore()
            notifyDataSetChanged()
            return
        }
        // 没有新数据，或首尾都已存在时视为没有更多
        if (it.isEmpty() || (books.contains(it.first()) && books.contains(it.last()))) {
            getLoadMoreView().noMore()
            notifyDataSetChanged()
            return
        }

        // A page with fewer than 20 books is treated as the last page, but its rows are still
        // added below.
        if (it.size < 20) {
            getLoadMoreView().noMore()
        }
        // First page: build the header, the book rows and the footer, then refresh everything at
        // once.
        if (headerEntry == null) {
            headerEntry = TagEntity(
                viewType = VT_TOP,
                book = null
            )
            entries.add(0, headerEntry!!)
            it.forEachIndexed { _, searchBook ->
                entries.add(
                    TagEntity(
                        viewType = TingTagResultAdapter.VT_BOOK,
                        book = searchBook
                    )
                )
            }
            if (footerEntry == null) {
                footerEntry = TagEntity(
                    viewType = VT_BOTTOM,
                    book = null
                )
                entries.add(footerEntry!!)
            }
            books.addAll(it)
            notifyDataSetChanged()
        } else {
            // Later pages: each book is inserted at entries.size - 1, just before the footer, so
            // the footer stays last. position counts up to the footer's new index.
            var position = if (footerEntry == null) {
                entries.size
            } else {
                entries.size - 1
            }
            it.forEachIndexed { _, searchBook ->
                if (footerEntry == null) {
                    entries.add(
                        entries.size - 1,
                        TagEntity(
                            viewType = TingTagResultAdapter.VT_BOOK,
                            book = searchBook
                        )
                    )
                } else {
                    entries.add(
                        entries.size - 1,
                        TagEntity(
                            viewType = TingTagResultAdapter.VT_BOOK,
                            book = searchBook
                        )
                    )
                }
                position++
            }
            books.addAll(it)
            // Worked example: a header, 20 books and a footer make 22 entries, so position starts
            // at 21. Appending 5 books fills indices 21 to 25 and position ends at 26, so the
            // notified range starts at 21 and covers 5 rows.
            notifyItemRangeInserted(position - it.size, it.size)
        }
    }

    /**
     * A single LoadMoreView is created on first use, so the view that appendBooks marks with
     * noMore is the same view the footer row shows.
     */
    private val loadMoreLazy = lazy { LoadMoreView(context) }

    fun getLoadMoreView(): LoadMoreView = loadMoreLazy.value

    override fun getItemCount(): Int {
        return entries.size
    }

    override fun getItemViewType(position: Int): Int {
        return entries[position].viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (holder) {
            is FilterViewHolder -> {
                //筛选项
            }
            is LoadMoreViewHolder -> {

            }
            is EmptyViewHolder -> {
                holder.binding.contentText.text =
                    AppContextHolder.context.getString(R.string.search_no_result)
            }
            is BookViewHolder -> {
                // Entries with no book leave the row unbound.
                entries[position].book?.apply {
                    holder.binding.nameText.text = name
                    holder.binding.nameText.setTextColor(
                        holder.context.getCompatColor(
                            R.color.primaryText
                        )
                    )
                    holder.binding.descText.text = trimIntro(holder.context)
                    holder.binding.coverImage.load(
                        coverUrl,
                        name,
                        author,
                        AppConfig.loadCoverOnlyWifi,
                        origin
                    )
                    // The subtitle comes from the book's "subTitle" variable and not from a fixed
                    // field.
                    holder.binding.subtitleText.text = getVariable("subTitle")
                    holder.binding.rootLayout.setOnClickListener {
                        AudioBookInfoActivity.start(holder.context, name, author, bookUrl)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header inflates the filter layout and hands it the current metadata and listener
            // right away.
            VT_TOP -> FilterViewHolder(
                LayoutXmlyTagFilterViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent,
                    false
                ).apply {
                    root.bindFilterView(this)
                }.root
            ).apply {
                context = itemView.context
            }
            VT_BOOK -> BookViewHolder(
                TingTagItemBookBinding.inflate(
                    LayoutInflater.from(context),
                    parent
                )
            )
            VT_EMPTY -> EmptyViewHolder(
                MainTrackIntroNoContentBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            // An Android view can have only one parent, so the shared load-more view is detached
            // from any earlier holder before it is wrapped again.
            VT_BOTTOM -> {
                (getLoadMoreView().parent as? ViewGroup)?.removeView(getLoadMoreView())
                LoadMoreViewHolder(
                    ViewLoadMoreBinding.bind(getLoadMoreView()).root
                )
            }
            else -> {
                (getLoadMoreView().parent as? ViewGroup)?.removeView(getLoadMoreView())
                LoadMoreViewHolder(ViewLoadMoreBinding.bind(getLoadMoreView()).root)
            }
        }
    }

    /**
     * 绑定筛选视图
     */
    private fun View.bindFilterView(binding: LayoutXmlyTagFilterViewBinding) {
        // Hands the metadata list to the filter view. The listener is added to its listener
        // collection, so each new header holder registers it once more.
        binding.categoryMetadata.setMetadata(metadataList)
        metadataListener?.let {
            binding.categoryMetadata.listeners.add(it)
        }
    }

    class BookViewHolder(val binding: TingTagItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        companion object {
            const val bookViewType = 0
        }
    }

    class FilterViewHolder(rootView: View) :
        RecyclerView.ViewHolder(rootView) {
        lateinit var context: Context
    }

    class LoadMoreViewHolder(rootView: View) :
        RecyclerView.ViewHolder(rootView)

    class EmptyViewHolder(val binding: MainTrackIntroNoContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One list row. book is set only for VT_BOOK rows. Header and footer rows carry null.
     */
    data class TagEntity(
        val viewType: Int = VT_TOP,
        val book: SearchBook? = null,
    )

    /**
     * View type values stored in TagEntity.viewType and matched in onCreateViewHolder. Any unknown
     * value falls back to the load-more footer.
     */
    companion object {
        const val VT_TOP = 0//顶部视图
        const val VT_BOOK = 1//书籍视图
        const val VT_BOTTOM = 2//底部视图
        const val VT_EMPTY = 3//空视图
    }
}
