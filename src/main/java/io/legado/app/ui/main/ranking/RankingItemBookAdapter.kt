/*
 * Shows a ranked list of books in a RecyclerView, optionally followed by a single "more" footer
 * row. setItems copies the books into books, then rebuilds entities, the flat row list that
 * getItemCount, getItemViewType and onBindViewHolder all read. Row type 0 becomes a BookViewHolder
 * and type 1 a LoadMoreViewHolder, and taps on either go to the BookActionListener given to the
 * constructor. categoryId must be set before setItems is called for the footer to be added.
 */
package io.legado.app.ui.main.ranking

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.BookMallLayoutButtonMoreBinding
import io.legado.app.databinding.RankingItemBookBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.visible

class RankingItemBookAdapter(
    private val context: Context,
    private val listener: BookActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setItems only checks this for null, so any non-null value, even a blank one, adds the footer
     * row.
     */
    var categoryId: String? = null
    /** The next page of the list; a blank or "0" value means there is none. */
    var nextPage: String? = null

    /**
     * Callbacks the adapter forwards row taps to; onBookClick receives the name, author and
     * bookUrl of the tapped row's book.
     */
    interface BookActionListener {
        fun onBookClick(name: String, author: String, bookUrl: String)
        fun onMoreClick()
    }

    /**
     * One row of the list: type 0 carries a book, while type 1 is the footer and leaves book null.
     */
    class RankingBookEntity(val type: Int, val book: SearchBook? = null) {
        /**
         * Compares by type and book, so two footer entities built as RankingBookEntity(1) compare
         * equal because both books are null.
         */
        override fun equals(other: Any?): Boolean {
            return this === other
                    || other is RankingBookEntity
                    && type == other.type && book == other.book
        }

        /**
         * Uses the same two fields as equals with the usual 31 multiplier and treats a null book
         * as 0, so equal entities hash alike.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + (book?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RankingBookEntity(type=${type}, book=$book)"
        }
    }

    class LoadMoreViewHolder(
        val binding: BookMallLayoutButtonMoreBinding,
        val listener: BookActionListener
    ) :
        RecyclerView.ViewHolder(binding.root)

    class BookViewHolder(
        val binding: RankingItemBookBinding,
        val listener: BookActionListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    /**
     * Holds a copy of the last list given to setItems, while the rows themselves are read from
     * entities.
     */
    val books: MutableList<SearchBook> = arrayListOf()
    val entities = arrayListOf<RankingBookEntity>()

    /**
     * One row per book, then the "more" footer (type 1) when a category is set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SearchBook>) {
        books.clear()
        books.addAll(list)
        entities.clear()
        // Book rows come first, so a book's adapter position equals its index in the list, which
        // the rank number in onBindViewHolder relies on.
        books.mapTo(entities) { RankingBookEntity(0, it) }
        if (categoryId != null) entities.add(RankingBookEntity(1))
        // Refreshes everything because both the row count and the presence of the footer may
        // change.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun getItemViewType(position: Int): Int {
        return entities[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadMoreViewHolder -> {
                // The click listener is set again on each bind, replacing the one left from the
                // holder's previous use.
                holder.binding.root.setOnClickListener {
                    holder.listener.onMoreClick()
                }
            }

            is BookViewHolder -> {
                entities[position].book?.let { searchBook ->
                    holder.binding.apply {
                        // Positions are zero-based, so the first row shows rank 1; for example
                        // position 2 gives rank 3 and the third-place color, and position 3 onward
                        // uses the normal color.
                        val rank = position + 1
                        rank.toString().also { index.text = it }
                        val resources = holder.context.resources
                        when (rank) {
                            1 -> resources.getColor(R.color.full_ranking_list_first)
                            2 -> resources.getColor(R.color.full_ranking_list_second)
                            3 -> resources.getColor(R.color.full_ranking_list_third)
                            else -> resources.getColor(R.color.full_ranking_list_normal)
                        }.let { index.setTextColor(it) }

                        cover.load(
                            searchBook.coverUrl,
                            searchBook.name,
                            searchBook.author,
                            AppConfig.loadCoverOnlyWifi,
                            searchBook.origin
                        )

                        name.text = searchBook.name
                        // The text color is set on every bind so a recycled row always shows
                        // primaryText.
                        name.setTextColor(ContextCompat.getColor(holder.context,R.color.primaryText))
                        root.setOnClickListener {
                            holder.listener.onBookClick(
                                searchBook.name,
                                searchBook.author,
                                searchBook.bookUrl
                            )
                        }
                        // The subtitle comes from the book's "subTitle" variable and is shown only
                        // when that value is non-empty.
                        subTitle.visible(searchBook.getVariable("subTitle").isNotEmpty())
                        subTitle.text = searchBook.getVariable("subTitle")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the "load more" footer, everything else is a book row
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                // Inflated without attaching to parent because the RecyclerView adds the row
                // itself, then bound to its generated binding.
                val binding = BookMallLayoutButtonMoreBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.book_mall_layout_button_more, parent, false)
                )
                LoadMoreViewHolder(binding, listener)

            }

            else -> BookViewHolder(
                RankingItemBookBinding.inflate(LayoutInflater.from(context), parent, false),
                listener
            )
        }
        return viewHolder
    }
}
