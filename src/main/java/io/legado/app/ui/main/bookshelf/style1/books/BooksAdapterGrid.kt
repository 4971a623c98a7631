/*
 * Grid cells for style-1 book lists. A full bind sets the title and cover. A tap asks the callback
 * to open the book for reading, and a long press goes to a GridItemLongClickListener.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfGridBinding
import io.legado.app.help.config.AppConfig

class BooksAdapterGrid(context: Context, callBack: BookActionCallback) :
    BaseBooksAdapter<ItemBookshelfGridBinding>(context, callBack) {

    override fun onCreateItemBinding(parent: ViewGroup): ItemBookshelfGridBinding =
        ItemBookshelfGridBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        holder: ItemViewHolder,
        binding: ItemBookshelfGridBinding,
        item: Book,
        payloads: List<Any>
    ) {
        // A partial rebind with payloads changes nothing in a grid cell; only a full bind sets the
        // title and cover.
        if (payloads.isNotEmpty()) return
        binding.titleText.text = item.name
        binding.coverImage.load(item.displayCover, item.name, item.author, AppConfig.loadCoverOnlyWifi, item.origin)
    }

    override fun initItemListeners(holder: ItemViewHolder, binding: ItemBookshelfGridBinding) {
        binding.root.setOnClickListener {
            // The position is read at click time, so a moved row opens the book it shows now; a
            // null item does nothing.
            getItem(holder.layoutPosition)?.let { callBack.openReadBook(it) }
        }
        binding.root.setOnLongClickListener(GridItemLongClickListener(this, holder))
    }
}
