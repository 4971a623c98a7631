package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.ting.delegate.BookDelegate
import io.legado.app.utils.UmengHelper

/**
 * The roles of fragment and bookOrHolder depend on kind, and a mismatched pairing fails with
 * ClassCastException on click.
 */
class ClickActionListener(
    private val kind: Int,
    private val fragment: Any,
    private val bookOrHolder:Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Here fragment holds a grid view holder and bookOrHolder the book; nothing opens
            // while the holder has no fragment.
            0 -> {
                (fragment as BookshelfGridAdapter.BookViewHolder).fragment?.run {
                    openReadBook(bookOrHolder as Book)
                }
            }
            else -> {
                // Any other kind means a search result plus the holder whose context starts the
                // audio book page.
                val item = fragment as SearchBook
                val holder = bookOrHolder as BookDelegate.BookViewHolder
                UmengHelper.sendEvent("store_ting_guess_item", hashMapOf(
                    "categoryName" to item.getVariable("category"),
                    "bookName" to item.name
                ))
                AudioBookInfoActivity.Starter.start(
                    holder.itemView.context,
                    item.name,
                    item.author,
                    item.bookUrl
                )
            }
        }
    }
}
