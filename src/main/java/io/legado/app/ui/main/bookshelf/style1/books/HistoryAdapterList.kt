/*
 * History rows keep the base list's tap to read, but their long press goes to a
 * HistoryItemLongClickListener. That listener is set after super, so it replaces the base one.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Context
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.ItemBookshelfHistoryBinding

class HistoryAdapterList(context: Context, val fragment: HistoryFragment) : BooksAdapterList(context, fragment) {

    override fun initItemListeners(holder: ItemViewHolder, binding: ItemBookshelfHistoryBinding) {
        super.initItemListeners(holder, binding)
        binding.root.setOnLongClickListener(HistoryItemLongClickListener(holder, this))
    }
}
