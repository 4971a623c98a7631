/*
 * Shows saved search keywords as text chips. A tap passes the word back to the search activity,
 * which also serves as the callback. A long press is handled by a listener that is given the
 * adapter, the row view and its holder. One explosion view is created per adapter from the
 * activity.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.ui.widget.anima.explosion_field.ExplosionView

/**
 * Saved search keywords: a click searches one again, a long click deletes it.
 */
class QMHistoryKeyAdapter(activity: QMSearchActivity) :
    RecyclerAdapter<SearchKeyword, ItemFilletTextBinding>(activity) {

    val callback: Callback = activity
    val explosionView = ExplosionView(activity)

    override fun getViewBinding(parent: ViewGroup): ItemFilletTextBinding {
        return ItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemFilletTextBinding,
        item: SearchKeyword,
        payloads: MutableList<Any?>
    ) {
        binding.textView.text = item.word
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
        binding.root.setOnClickListener {
            // The item is read at the holder's current layout position when the click happens, so
            // a row that has moved still gives its own word; a null item does nothing.
            getItem(holder.layoutPosition)?.let {
                callback.onHistoryKeyClick(it.word)
            }
        }
        binding.root.setOnLongClickListener(HistoryLongClickListener(this, binding.root, holder))
    }

    interface Callback {
        fun onHistoryKeyClick(keyword: String)
        fun onDeleteKeyword(keyword: SearchKeyword)
    }
}
