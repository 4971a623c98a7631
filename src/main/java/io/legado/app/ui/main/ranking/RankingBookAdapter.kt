/*
 * Shows a ranked list of books in a RecyclerView, each row numbered, with a load-more footer at
 * the end. Callers fill it with setItems for a fresh list and addBooks for later pages. Both keep
 * books, the raw page data used for duplicate checks, next to items, the rows the adapter draws.
 * The footer is one shared LoadMoreView, placed last once the first non-empty page arrives and
 * switched to its no-more state when a page is empty or repeats. Tapping a book row hands its
 * name, author and origin to the BookClickCallback.
 */
package io.legado.app.ui.main.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.RankingItemBookBinding
import io.legado.app.databinding.ViewLoadMoreBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.visible

class RankingBookAdapter(
    private val context: Context,
    private val callback: BookClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives taps on book rows; onBindViewHolder passes the SearchBook origin as the third
     * argument.
     */
    interface BookClickCallback {
        fun onBookInfo(name: String, author: String, bookUrl: String)
    }

    /**
     * Every SearchBook added so far, used by addBooks to spot an empty start or a page that was
     * already loaded.
     */
    private val books = arrayListOf<SearchBook>()
    /**
     * The footer entry, null until the first non-empty page, so addBooks can tell whether to
     * append rows or insert them before the footer.
     */
    private var loadMoreItem: RankingBookEntity? = null
    private val items = arrayListOf<RankingBookEntity>()
    var isLoadAll = false
    /**
     * A single footer view for the whole adapter, already in its loading state when first used;
     * onCreateViewHolder wraps this same view for every footer holder.
     */
    val loadMoreView by lazy {
        LoadMoreView(context).apply {
            startLoad()
        }
    }

    /**
     * Starts over: clearing loadMoreItem makes the next addBooks append rows and a new footer
     * instead of inserting before an old one.
     */
    fun setItems(books: List<SearchBook>) {
        this.books.clear()
        items.clear()
        loadMoreItem = null
        addBooks(books)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addBooks(books: List<SearchBook>) {
        // Nothing loaded and nothing new: the footer is set to no more, and there are no rows to
        // draw.
        if (books.isEmpty() && this.books.isEmpty()) {
            loadMoreView.noMore()
            notifyDataSetChanged()
            return
        }
        // A page whose first and last books are already present counts as a repeat and ends
        // loading, as does an empty later page; the check uses SearchBook equality.
        if (books.isEmpty() || (this.books.contains(books.first()) && this.books.contains(books.last()))) {
            loadMoreView.noMore()
            notifyDataSetChanged()
            return
        }
        // First page: each book becomes a type 0 row, then the footer (type 1) is appended last.
        if (loadMoreItem == null) {
            for (book in books) {
                this.items.add(RankingBookEntity(0, book))
            }
            if (loadMoreItem == null) {
                loadMoreItem = RankingBookEntity()
                items.add(loadMoreItem!!)
            }
            this.books.addAll(books)
        } else {
            // keep the load-more footer as the last item
            for (book in books) {
                // Example: with items [b0, b1, footer] the size is 3, so b2 goes in at index 2 and
                // the footer moves to index 3.
                this.items.add(this.items.size - 1, RankingBookEntity(0, book))
            }
            this.books.addAll(books)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class BookViewHolder(
        val binding: RankingItemBookBinding,
        val callback: BookClickCallback
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The shared loadMoreView can have only one parent, so it is detached from any earlier
        // list before it is wrapped again.
        if (viewType == 1) {
            (loadMoreView.parent as? ViewGroup)?.removeView(loadMoreView)
            return LoadMoreViewHolder(ViewLoadMoreBinding.bind(loadMoreView).root)
        }else {
            val binding = RankingItemBookBinding.inflate(LayoutInflater.from(context), parent, false)
            return BookViewHolder(binding, callback)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rPos: Int) {
        if (holder is BookViewHolder) {
            val item = items[rPos].book ?: return
            // The 1-based rank: row 0 shows 1, because the footer is always last and book rows
            // start at position 0.
            val pos = rPos + 1
            holder.binding.apply {
                index.text = pos.toString()
                val resources = holder.context.resources
                // Ranks 1 to 3 get their own colors, and every other rank gets the normal one.
                val color = when (pos) {
                    1 -> resources.getColor(R.color.full_ranking_list_first)
                    2 -> resources.getColor(R.color.full_ranking_list_second)
                    3 -> resources.getColor(R.color.full_ranking_list_third)
                    else -> resources.getColor(R.color.full_ranking_list_normal)
                }
                index.setTextColor(color)
                cover.load(
                    item.coverUrl,
                    item.name,
                    item.author,
                    AppConfig.loadCoverOnlyWifi,
                    item.origin
                )
                name.text = item.name
                name.setTextColor(
                    ContextCompat.getColor(
                        holder.context,
                        R.color.primaryText
                    )
                )
                root.setOnClickListener {
                    holder.callback.onBookInfo(item.name, item.author, item.origin)
                }
                // Builds the info line, for example the latest chapter text, then " ・ ", then the
                // word count. The separator appears only when both parts exist, and info is shown
                // only when the text is non-empty.
                val string = StringBuffer()
                if (!item.latestChapterTitle.isNullOrEmpty()) {
                    string.append(
                        holder.context.getString(
                            R.string.lasted_show,
                            item.latestChapterTitle
                        )
                    )
                }
                val wordCount = item.wordCount
                if (!wordCount.isNullOrEmpty()) {
                    if (string.isNotEmpty()) {
                        string.append(" ・ ")
                    }
                    string.append(wordCount)
                }
                val text = string.toString()
                info.visible(text.isNotEmpty())
                info.text = text
            }

        }
    }

    /** Type 0 is a book row, type 1 the load-more footer. */
    data class RankingBookEntity(
        val type: Int = 1,
        val book: SearchBook? = null
    )
}
