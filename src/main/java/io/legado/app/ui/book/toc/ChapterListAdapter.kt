/*
 * Binds each chapter to a row that shows only its title, and hands row taps to a
 * MultiActionClickListener built with tag 3, this adapter and the row's holder.
 */
package io.legado.app.ui.book.toc

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookChapter
import io.legado.app.databinding.ItemChapterListBinding
import io.legado.app.ui.association.MultiActionClickListener

class ChapterListAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<BookChapter, ItemChapterListBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemChapterListBinding {
        return ItemChapterListBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemChapterListBinding,
        item: BookChapter,
        payloads: MutableList<Any?>
    ) {
        binding.tvChapterName.text = item.title
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemChapterListBinding) {
        // Set once per created holder, not on each bind; the listener gets the adapter and holder
        // rather than the item.
        binding.root.setOnClickListener(MultiActionClickListener(3, this, holder))
    }

    /**
     * ChapterListFragment implements this to end the activity with the chapter's index.
     */
    interface CallBack {
        fun openChapter(bookChapter: BookChapter)
    }
}
