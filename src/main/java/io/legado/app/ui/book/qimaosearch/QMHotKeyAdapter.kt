/*
 * Shows explore entries by title as text chips; a tap hands the whole entry to the search
 * activity, which is the callback.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ItemFilletTextBinding

/**
 * Hot keys taken from explore entries; a click opens the entry.
 */
class QMHotKeyAdapter(activity: QMSearchActivity) :
    RecyclerAdapter<ExploreKind, ItemFilletTextBinding>(activity) {

    val callBack: Callback = activity

    override fun getViewBinding(parent: ViewGroup): ItemFilletTextBinding {
        return ItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ItemViewHolder, binding: ItemFilletTextBinding, item: ExploreKind, payloads: MutableList<Any?>) {
        // Only the title is shown; the entry's other fields reach the callback unchanged.
        binding.textView.text = item.title
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
        binding.root.setOnClickListener {
            // The position is read when the click happens; when getItem returns null nothing
            // happens.
            getItem(holder.layoutPosition)?.let {
                callBack.onExploreKindClick(it)
            }
        }
    }

    interface Callback {
        fun onExploreKindClick(kind: ExploreKind)
    }
}
