/*
 * Base adapter shared by book and chapter source switching. Each row shows its source name and is
 * checked when its bookUrl equals callBack.bookUrl. A click or long click finds the SearchBook at
 * the holder's current position when it happens. A click passes it to callBack.changeTo; a long
 * click opens the change_source_item menu, whose clicks the subclass's menuListener handles.
 * upCurSource rebinds rows so the check follows the source in use.
 */
package io.legado.app.ui.book.changesource

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ItemChangeSourceBinding
import io.legado.app.utils.invisible
import io.legado.app.utils.visible

/**
 * The sources that hold the book; the one in use is checked, a click takes a source, a long click opens
 * the source menu, whose clicks [menuListener] answers.
 */
abstract class ChangeSourceAdapter<C : ChangeSourceAdapter.CallBack>(context: Context, @JvmField val callBack: C) :
    RecyclerAdapter<SearchBook, ItemChangeSourceBinding>(context) {

    abstract fun menuListener(searchBook: SearchBook): PopupMenu.OnMenuItemClickListener

    override fun getViewBinding(parent: ViewGroup): ItemChangeSourceBinding {
        return ItemChangeSourceBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemChangeSourceBinding,
        item: SearchBook,
        payloads: MutableList<Any?>
    ) {
        binding.tvOrigin.text = item.originName
        // Both branches set the check, because a recycled row may still show the state of the row
        // it held before.
        if (item.bookUrl == callBack.bookUrl) binding.ivChecked.visible() else binding.ivChecked.invisible()
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemChangeSourceBinding) {
        binding.root.setOnClickListener {
            // A stale position gives no item, and the click is ignored.
            getItem(holder.layoutPosition)?.let { callBack.changeTo(it) }
        }
        binding.root.setOnLongClickListener {
            getItem(holder.layoutPosition)?.let { searchBook ->
                PopupMenu(context, it).apply {
                    inflate(R.menu.change_source_item)
                    setOnMenuItemClickListener(menuListener(searchBook))
                }.show()
            }
            // Returning true consumes the long click, so no plain click follows it.
            true
        }
    }

    /** Rebinds the first [count] rows, so the check follows the source in use. */
    protected fun upCurSource(count: Int) {
        // The payload carries the current bookUrl, but convert here ignores payloads, so rows are
        // fully rebound; a count of 5 rebinds rows 0 to 4.
        notifyItemRangeChanged(0, count, bundleOf("upCurSource" to callBack.bookUrl))
    }

    /**
     * bookUrl identifies the book in use for the check mark; the other methods are the row and
     * menu actions.
     */
    interface CallBack {
        val bookUrl: String?
        fun changeTo(searchBook: SearchBook)
        fun topSource(searchBook: SearchBook)
        fun bottomSource(searchBook: SearchBook)
        fun editSource(searchBook: SearchBook)
        fun disableSource(searchBook: SearchBook)
        fun deleteSource(searchBook: SearchBook)
    }
}
