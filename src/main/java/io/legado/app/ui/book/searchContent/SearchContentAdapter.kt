/*
 * Shows each SearchResult as one text row, with the chapter title above the text around the match.
 * Clicks on a row go to a QiMaoSearchClickListener built from this adapter, the row's holder and
 * 1. The adapter keeps the host's CallBack, whose openSearchResult takes a result and an index.
 */
package io.legado.app.ui.book.searchContent

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.ui.book.qimaosearch.QiMaoSearchClickListener

/** The chapters that hold the searched text; a click opens the result. */
class SearchContentAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<SearchResult, ItemFilletTextBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemFilletTextBinding {
        return ItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemFilletTextBinding,
        item: SearchResult,
        payloads: MutableList<Any?>
    ) {
        // The title and the excerpt are joined by a newline, so one TextView shows them on two
        // lines.
        binding.textView.text = "${item.chapterTitle}\n${item.resultText}"
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
        // The listener gets this adapter and the holder, so it can reach the row that was clicked.
        binding.root.setOnClickListener(QiMaoSearchClickListener(this, holder, 1))
    }

    interface CallBack {
        fun openSearchResult(searchResult: SearchResult, index: Int)
    }
}
