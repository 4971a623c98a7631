/*
 * Lists shelf books by name and author and supports drag reordering. Each drag step swaps two rows
 * in the adapter, and when the drag ends the whole list in its new order goes to the callback's
 * upOrder. Row clicks go through a listener that is given the adapter and the holder.
 */
package io.legado.app.ui.book.manage

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfManageBinding
import io.legado.app.ui.association.ItemClickListener
import io.legado.app.ui.widget.recycler.ItemTouchCallback

class BookAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<Book, ItemBookshelfManageBinding>(context), ItemTouchCallback.Callback {

    override fun getViewBinding(parent: ViewGroup): ItemBookshelfManageBinding {
        return ItemBookshelfManageBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookshelfManageBinding,
        item: Book,
        payloads: MutableList<Any?>
    ) {
        binding.tvName.text = item.name
        binding.tvAuthor.text = item.author
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookshelfManageBinding) {
        binding.root.setOnClickListener(ItemClickListener(2, this, holder))
    }

    override fun swap(srcPosition: Int, targetPosition: Int): Boolean {
        swapItem(srcPosition, targetPosition)
        // Returning true accepts every move, so the list follows the dragged row step by step.
        return true
    }

    override fun onClearView() {
        // Runs once the dragged row settles and passes all items, not only the moved ones.
        callBack.upOrder(items)
    }

    interface CallBack {
        fun openBook(book: Book)
        fun upOrder(books: List<Book>)
    }
}
