/*
 * Binds each SearchBook to its cover, loaded from coverUrl with name, author and origin, and to
 * its source name. The row click goes to ItemActionClickListener, and CallBack.changeTo is how a
 * chosen cover URL leaves the adapter.
 */
package io.legado.app.ui.book.changecover

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ItemCoverBinding
import io.legado.app.ui.association.ItemActionClickListener

/** The covers the sources give for the book, each with its source's name; a click picks it. */
class CoverAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<SearchBook, ItemCoverBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemCoverBinding {
        return ItemCoverBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemCoverBinding,
        item: SearchBook,
        payloads: MutableList<Any?>
    ) {
        binding.ivCover.load(item.coverUrl, item.name, item.author, false, item.origin)
        binding.tvSource.text = item.originName
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemCoverBinding) {
        binding.root.setOnClickListener(ItemActionClickListener(1, this, holder))
    }

    interface CallBack {
        fun changeTo(coverUrl: String)
    }
}
