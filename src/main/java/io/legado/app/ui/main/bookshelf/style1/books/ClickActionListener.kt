/*
 * Handles a view click according to kind: kind 0 opens the given book for reading through the
 * holder's fragment.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.data.entities.Book

class ClickActionListener(
    private val kind: Int,
    private val fragment: Any,
    private val bookOrHolder:Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Any other kind does nothing, and a null holder fragment skips the open.
            0 -> {
                (fragment as BookshelfGridAdapter.BookViewHolder).fragment?.run {
                    openReadBook(bookOrHolder as Book)
                }
            }
        }
    }
}
