/*
 * Shows saved search keywords as text items and turns touches into CallBack calls. A click passes
 * the word back to be searched again. A long click passes the whole SearchKeyword so it can be
 * deleted.
 */
package io.legado.app.ui.book.search

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.databinding.ItemFilletTextBinding

/** Saved keywords: a click searches one again, a long click deletes it. */
class HistoryKeyAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<SearchKeyword, ItemFilletTextBinding>(context) {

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
            // layoutPosition is read at click time, so a holder reused for another row acts on the
            // row it shows now; a null item skips the click.
            getItem(holder.layoutPosition)?.let { callBack.searchHistory(it.word) }
        }
        binding.root.setOnLongClickListener {
            getItem(holder.layoutPosition)?.let { callBack.deleteHistory(it) }
            // Returning true consumes the long click, so no plain click follows it.
            true
        }
    }

    interface CallBack {
        fun searchHistory(key: String)
        fun deleteHistory(searchKeyword: SearchKeyword)
    }
}
