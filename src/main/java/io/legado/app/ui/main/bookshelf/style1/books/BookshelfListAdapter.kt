/*
 * List adapter for a style-1 shelf page. Its items are the shelf's books plus a final item with no
 * book, and each item gets one of two view types. Book rows show the title, author, current
 * chapter, last-read time and cover, and set fresh click listeners on every bind. The bookless row
 * gets its click listener once, when its holder is created, and is never bound.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfHistoryBinding
import io.legado.app.databinding.LayoutBookshelfListItemInsertBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.association.ItemActionClickListener

class BookshelfListAdapter(fragment: BooksFragment) : BaseBookshelfAdapter(fragment) {

    /**
     * Only the trailing bookless item gets the add-book type.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].book == null) AddBookViewHolder.viewType else BookViewHolder.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AddBookViewHolder.viewType) {
            AddBookViewHolder(LayoutBookshelfListItemInsertBinding.inflate(inflater, parent))
        } else {
            BookViewHolder(ItemBookshelfHistoryBinding.inflate(inflater, parent, false), fragment)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row has nothing to bind, so it returns here; every other position holds a
        // BookViewHolder, because the view type follows the item.
        val book = items[position].book ?: return
        (holder as BookViewHolder).bind(book)
    }

    /**
     * fragment is nullable, so users of this holder must handle a missing fragment.
     */
    class BookViewHolder(val binding: ItemBookshelfHistoryBinding, val fragment: BooksFragment?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(book: Book) {
            binding.titleText.text = book.name
            binding.authorText.text = book.author
            binding.progressText.text = book.durChapterTitle
            // The relative time is computed at bind time and is not refreshed while the row stays
            // on screen.
            binding.timeText.text = DateUtils.getRelativeTimeSpanString(book.durChapterTime)
            binding.coverImage.load(book.displayCover, book.name, book.author, AppConfig.loadCoverOnlyWifi, book.origin)
            // Listeners are replaced on each bind because a recycled holder shows a different
            // book.
            binding.root.setOnClickListener(ItemActionClickListener(2, this, book))
            binding.root.setOnLongClickListener(ListBookLongClickListener(this, book))
        }

        companion object {
            /**
             * The two viewType values must stay different, or the add row and book rows would
             * share holders.
             */
            const val viewType = 0
        }
    }

    class AddBookViewHolder(binding: LayoutBookshelfListItemInsertBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(AddBookListClickListener())
        }

        companion object {
            const val viewType = 1
        }
    }
}
