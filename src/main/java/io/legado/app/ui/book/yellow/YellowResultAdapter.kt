/*
 * Shows search results as book rows followed by one load-more footer. addBooks wraps each accepted
 * batch as type 1 rows ahead of a type 2 footer and notifies the list. onCreateViewHolder maps
 * type 1 to a BookViewHolder and every other type to a holder around the shared loadMoreView.
 * onBindViewHolder fills book rows with name, intro, cover, word count, status and up to two
 * kinds, and opens the detail screen on tap.
 */
package io.legado.app.ui.book.yellow

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.NovelItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.gone
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.visible

class YellowResultAdapter(
    private val context: Context,
    callback: AdapterCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every SearchBook accepted so far, used to spot a repeated batch and whether anything has
     * loaded yet.
     */
    private val books = ArrayList<SearchBook>()
    /**
     * Rows in display order: book entries and, once the first batch arrives, the footer kept as
     * the last entry.
     */
    private val items = ArrayList<YellowEntity>()

    /**
     * Null until the first accepted batch; whether it is set decides between a full refresh and a
     * ranged insert in addBooks.
     */
    var footer: YellowEntity? = null

    /**
     * One instance, created on first use and reused by every footer holder.
     */
    val loadMoreView: LoadMoreView by lazy {
        LoadMoreView(context)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addBooks(books: List<SearchBook>) {
        // Empty batches, and batches whose first and last books are both already held, end loading
        // through noMore; any other batch is appended in full, even if some middle books repeat.
        when {
            books.isEmpty() && this.books.isEmpty() -> {
                loadMoreView.noMore()
                notifyDataSetChanged()
            }

            books.isNotEmpty() && (!this.books.contains(books.first()) || !this.books.contains(
                books.last()
            )) -> {
                val footer = this.footer
                // First batch: add the rows, put the footer after them and redraw everything.
                if (footer == null) {
                    books.forEach {
                        items.add(YellowEntity(1, it))
                    }
                    this.footer = YellowEntity(2)
                    items.add(this.footer!!)
                    this.books.addAll(books)
                    notifyDataSetChanged()
                } else {
                    // new items go in front of the footer
                    val pos = items.size - 1
                    books.forEach {
                        // Inserting at items.size - 1 on each pass keeps the footer last and
                        // preserves the batch's order.
                        items.add(items.size - 1, YellowEntity(1, it))
                    }
                    this.books.addAll(books)
                    // pos was the footer's index before insertion; for example, 10 books plus the
                    // footer give pos 10, five new books take 10 to 14 and the footer moves to 15.
                    notifyItemRangeInserted(pos, books.size)
                }
            }

            else -> {
                loadMoreView.noMore()
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = items.size
    override fun getItemViewType(position: Int) = items[position].viewType
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only type 1 gets a book row; every other type, including 0, is shown as the load-more
        // footer.
        return when (viewType) {
            1 -> {
                val binding = NovelItemBookBinding.inflate(LayoutInflater.from(context), parent, false)
                BookViewHolder(binding)
            }

            // The shared loadMoreView is detached from any previous parent first, because an
            // Android view can have only one parent.
            2 -> {
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
            }

            else -> {
                (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
                LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BookViewHolder -> {
                val item = items[position]
                val searchBook = item.book ?: return
                holder.binding.run {
                    tvName.text = searchBook.name
                    tvName.setTextColor(holder.context.getCompatColor(R.color.primaryText))
                    tvIntro.text = searchBook.trimIntro(holder.context)
                    ivCover.load(
                        searchBook.coverUrl,
                        searchBook.name,
                        searchBook.author,
                        AppConfig.loadCoverOnlyWifi,
                        searchBook.origin
                    )
                    val kindList = ArrayList<String>()
                    val rawKindList = searchBook.rawKindList

                    // Keeps only non-blank kinds that neither start nor end with a digit; for
                    // example, "Fantasy" stays but "3 volumes" is dropped.
                    rawKindList.forEach {
                        if (it.isNotBlank() && !it.first().isDigit() && !it.last()
                                .isDigit()
                        ) kindList.add(it)
                    }

                    // Word count and completion status are joined with a spaced katakana middle
                    // dot, skipping null or empty parts; the view is hidden when both are absent.
                    val info = StringBuffer()

                    searchBook.wordCount?.let {
                        if (it.isNotEmpty()) {
                            if (info.isNotEmpty()) info.append(" \u30fb ");
                            info.append(it)
                        }
                    }

                    searchBook.completeStr?.let {
                        if (it.isNotEmpty()) {
                            if (info.isNotEmpty()) info.append(" \u30fb ");
                            info.append(it)
                        }
                    }

                    info.toString().let {
                        tvWordCount.visible(it.isNotEmpty())
                        tvWordCount.text = it
                    }

                    // Only the first two filtered kinds are shown; any further kinds are ignored.
                    if (kindList.isEmpty()) {
                        tvKind1.gone()
                        tvKind2.gone()
                    } else if (kindList.size == 1) {
                        tvKind1.visible()
                        tvKind1.text = kindList[0]
                        tvKind2.gone()
                    } else {
                        tvKind1.visible()
                        tvKind1.text = kindList[0]
                        tvKind2.visible()
                        tvKind2.text = kindList[1]
                    }
                    tvGone1.visibility = View.GONE
                    tvGone2.visibility = View.GONE

                    // The detail screen receives only the book's name and author as extras.
                    root.setOnClickListener {
                        holder.context.startActivity(
                            Intent(holder.context, NewBookInfoActivity::class.java)
                                .putExtra("name", searchBook.name)
                                .putExtra("author", searchBook.author)
                        )
                    }
                }
            }

            is LoadMoreViewHolder -> {}
        }
    }

    /**
     * The Int constructor maps odd numbers to view type 0 and even numbers to 2, with no book, so
     * YellowEntity(2) is the footer and YellowEntity() becomes type 0 through 3; book rows use the
     * primary constructor with type 1.
     */
    data class YellowEntity(val viewType: Int, val book: SearchBook?) {
        constructor() : this(3)
        constructor(i: Int) : this(
            when ((i and 1) != 0) {
                true -> 0
                else -> 2
            }, null
        )

    }

    class BookViewHolder(val binding: NovelItemBookBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Context of the inflated row, used for colors, intro trimming and starting the detail
         * activity.
         */
        val context: Context = binding.root.context

        companion object {
            internal const val TYPE_BOOK = 0
        }
    }

    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)
    interface AdapterCallback {}
}
