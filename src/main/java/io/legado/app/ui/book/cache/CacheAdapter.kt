/*
 * Binds each book to a row with its name and a "cached/total" chapter count. The start button
 * starts CacheBookService with that book's bookUrl.
 */
package io.legado.app.ui.book.cache

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import app.ui.listener.MultiClickListener
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemCacheBinding
import io.legado.app.help.book.BookHelp
import io.legado.app.service.CacheBookService

class CacheAdapter(context: Context) : RecyclerAdapter<Book, ItemCacheBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemCacheBinding {
        return ItemCacheBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemCacheBinding,
        item: Book,
        payloads: MutableList<Any?>
    ) {
        binding.tvName.text = item.name
        // Reads the book's whole chapter list from the database on each bind and counts the
        // chapters BookHelp reports as having content. For example, 12 of 300 shows "12/300".
        val cached = appDb.bookChapterDao.getChapterList(item.bookUrl).count { BookHelp.hasContent(item, it) }
        binding.tvDownload.text = "$cached/${item.totalChapterNum}"
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCacheBinding) {
        holder.itemView.setOnClickListener(MultiClickListener(2, this, holder))
        binding.tvStart.setOnClickListener {
            // The position is read at click time; getOrNull ignores a click whose position is out
            // of range, such as -1.
            items.getOrNull(holder.layoutPosition)?.let {
                context.startService(Intent(context, CacheBookService::class.java).putExtra("bookUrl", it.bookUrl))
            }
        }
    }
}
