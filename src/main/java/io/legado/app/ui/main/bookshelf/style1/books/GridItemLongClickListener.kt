/*
 * Long-pressing a grid cell looks up the book at the holder's current layout position and opens
 * its details through the adapter callback.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

/**
 * 网格书籍长按事件
 */
class GridItemLongClickListener(
    private val adapter: BooksAdapterGrid,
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
