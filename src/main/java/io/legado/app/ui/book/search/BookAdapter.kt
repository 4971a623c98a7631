/*
 * Binds shelf books to rounded text items that show each book's name. The caller filters by the
 * typed key and passes the matching books to setItems. Clicks go through an ItemClickListener
 * built with this adapter and the holder.
 */
package io.legado.app.ui.book.search

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.ui.association.ItemClickListener

/** The shelf books whose name or author holds the typed key; a click shows the book's info. */
class BookAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<Book, ItemFilletTextBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemFilletTextBinding {
        return ItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemFilletTextBinding,
        item: Book,
        payloads: MutableList<Any?>
    ) {
        // Only the name is shown, though the caller also matches books on their author.
        binding.textView.text = item.name
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
        binding.root.setOnClickListener(ItemClickListener(3, this, holder))
    }

    interface CallBack {
        fun showBookInfo(book: Book)
    }
}
