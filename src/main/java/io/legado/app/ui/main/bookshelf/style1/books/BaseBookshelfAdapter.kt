package io.legado.app.ui.main.bookshelf.style1.books

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book

/**
 * The shelf's books, then one cell that leads to the bookstore (an item without a book).
 */
abstract class BaseBookshelfAdapter(val fragment: BooksFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<BookshelfItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setBooks(books: List<Book>) {
        items.clear()
        books.mapTo(items) { BookshelfItem(it) }
        items.add(BookshelfItem(null))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class BookshelfItem(val book: Book?)
}
