/*
 * On a long press, looks up the item at the holder's current position and shows its book menu.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book

class HistoryItemLongClickListener(
    private val holder: ItemViewHolder,
    private val adapter: HistoryAdapterList
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // The position is read when the press happens, and a null or non-Book item shows no menu.
        val book = adapter.getItem(holder.layoutPosition) as? Book
        book?.let {
            adapter.fragment.showBookMenu(it)
        }
        return true
    }
}
