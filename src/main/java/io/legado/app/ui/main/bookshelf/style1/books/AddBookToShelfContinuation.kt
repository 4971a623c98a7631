package io.legado.app.ui.main.bookshelf.style1.books

import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

/** Puts the history item at [holder] on the bookshelf; yields null when there is no item. */
suspend fun HistoryAdapterList.addBookToShelf(holder: ItemViewHolder): Unit? {
    val book = getItem(holder.layoutPosition) as? Book
    return book?.let {
        // An order of 0 counts as unset; one below the current minimum keeps it distinct from
        // others.
        if (it.order == 0){
            it.order = appDb.bookDao.minOrder - 1
        }
        it.inBookshelf = true
        it.save()
    }
}
