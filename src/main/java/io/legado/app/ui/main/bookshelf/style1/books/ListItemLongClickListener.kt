/*
 * Long-pressing a list row looks up the book at the holder's current layout position and opens its
 * details through the adapter callback.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

/**
 * 列表书籍长按事件
 */
class ListItemLongClickListener(
    private val adapter: BooksAdapterList,
    private val holder: ItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val position = holder.layoutPosition
        adapter.getItem(position)?.let { book ->
            adapter.callBack.openBookInfo(book)
        }
        // Returning true consumes the long press even when no book is found.
        return true
    }
}
