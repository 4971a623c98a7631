/*
 * List rows for style-1 book lists, showing the title, author, current chapter, last-read time and
 * cover. A tap opens the book for reading through the callback, and a long press goes to a
 * ListItemLongClickListener. The class is open so that the history list can replace its listeners.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Context
import android.text.format.DateUtils
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfHistoryBinding
import io.legado.app.help.config.AppConfig

open class BooksAdapterList(context: Context, callBack: BookActionCallback) :
    BaseBooksAdapter<ItemBookshelfHistoryBinding>(context, callBack) {

    override fun onCreateItemBinding(parent: ViewGroup): ItemBookshelfHistoryBinding =
        ItemBookshelfHistoryBinding.inflate(inflater, parent, false)

    override fun onBindItem(
        holder: ItemViewHolder,
        binding: ItemBookshelfHistoryBinding,
        item: Book,
        payloads: List<Any>
    ) {
        // The time is set before the payload check, so a partial rebind refreshes only the
        // relative time, while a full bind refreshes every field.
        binding.timeText.text = DateUtils.getRelativeTimeSpanString(item.durChapterTime)
        if (payloads.isNotEmpty()) return
        binding.titleText.text = item.name
        binding.authorText.text = item.author
        binding.progressText.text = item.durChapterTitle
        binding.coverImage.load(item.displayCover, item.name, item.author, AppConfig.loadCoverOnlyWifi, item.origin)
    }

    override fun initItemListeners(holder: ItemViewHolder, binding: ItemBookshelfHistoryBinding) {
        binding.root.setOnClickListener {
            // The position is read at click time, so the row opens the book it shows now; a null
            // item does nothing.
            getItem(holder.layoutPosition)?.let { callBack.openReadBook(it) }
        }
        binding.root.setOnLongClickListener(ListItemLongClickListener(this, holder))
    }
}
