/*
 * On a long press of a grid book, shows that book's menu through the holder's fragment.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.data.entities.Book

class GridBookLongClickListener(private val viewHolder: BookshelfGridAdapter.BookViewHolder, private val book:Book) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        viewHolder.fragment?.run {
            showBookMenu(book)
        }
        // Returning true consumes the long press.
        return true
    }
}
