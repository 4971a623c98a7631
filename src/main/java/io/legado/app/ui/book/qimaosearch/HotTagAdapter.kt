/*
 * Shows each tag's title as a rounded text chip on the search screen. The search activity is
 * passed in and also serves as the click callback, and each row's click listener is given the
 * adapter and the holder.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.ViewGroup
import app.ui.listener.MultiClickListener
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Tag
import io.legado.app.databinding.ItemFilletTextBinding

/**
 * Hot category tags under the search box; a click opens the category.
 */
class HotTagAdapter(activity: QMSearchActivity) : RecyclerAdapter<Tag, ItemFilletTextBinding>(activity) {

    /**
     * This assignment compiles only because the search activity implements Callback.
     */
    val callBack: Callback = activity

    override fun getViewBinding(parent: ViewGroup): ItemFilletTextBinding {
        return ItemFilletTextBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ItemViewHolder, binding: ItemFilletTextBinding, item: Tag, payloads: MutableList<Any?>) {
        // Only the title is bound; the tag itself reaches the callback.
        binding.textView.text = item.title
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemFilletTextBinding) {
        binding.root.setOnClickListener(MultiClickListener(3, this, holder))
    }

    interface Callback {
        fun onCategoryClick(tag: Tag)
    }
}
