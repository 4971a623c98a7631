/*
 * Grid adapter for a style-1 shelf page. Its items are the shelf's books plus a final item with no
 * book, and each item gets one of two view types. Book cells bind their title and cover and set
 * fresh click listeners on every bind. The bookless cell gets its click listener once, when its
 * holder is created, and is never bound.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfGridBinding
import io.legado.app.databinding.LayoutBookshelfGridItemInsertBinding
import io.legado.app.help.config.AppConfig

class BookshelfGridAdapter(fragment: BooksFragment) : BaseBookshelfAdapter(fragment) {

    /**
     * Only the trailing bookless item gets the add-book type.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position].book == null) AddBookViewHolder.viewType else BookViewHolder.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == AddBookViewHolder.viewType) {
            AddBookViewHolder(LayoutBookshelfGridItemInsertBinding.inflate(inflater, parent))
        } else {
            BookViewHolder(ItemBookshelfGridBinding.inflate(inflater, parent, false), fragment)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add cell has nothing to bind, so it returns here; every other position holds a
        // BookViewHolder, because the view type follows the item.
        val book = items[position].book ?: return
        (holder as BookViewHolder).bind(book)
    }

    /**
     * fragment is nullable, so users of this holder must handle a missing fragment.
     */
    class BookViewHolder(val binding: ItemBookshelfGridBinding, val fragment: BooksFragment?) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(book: Book) {
            binding.titleText.text = book.name
            binding.coverImage.load(book.displayCover, book.name, book.author, AppConfig.loadCoverOnlyWifi, book.origin)
            // Listeners are replaced on each bind because a recycled holder shows a different
            // book.
            binding.root.setOnClickListener(ClickActionListener(0, this, book))
            binding.root.setOnLongClickListener(GridBookLongClickListener(this, book))
        }

        companion object {
            /**
             * The two viewType values must stay different, or the add cell and book cells would
             * share holders.
             */
            const val viewType = 0
        }
    }

    class AddBookViewHolder(binding: LayoutBookshelfGridItemInsertBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(AddBookGridClickListener())
        }

        companion object {
            const val viewType = 1
        }
    }
}
