/*
 * Binds RSS sources to selectable rows and tracks the checked ones by sourceUrl, so a check
 * survives reloads that hand in new objects. The checkbox toggles the url in selected and rebinds
 * only that row with a payload. Row taps and menu taps go to listener objects that receive this
 * adapter and the holder. CallBack is what the activity implements for edit and delete.
 */
package io.legado.app.ui.rss.source.manage

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.RssSource
import io.legado.app.databinding.ItemRssSourceBinding
import io.legado.app.ui.association.ItemActionClickListener
import io.legado.app.ui.book.changesource.ChangeSourceClickListener

class RssSourceAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<RssSource, ItemRssSourceBinding>(context) {

    private val selected = linkedSetOf<String>()

    val selection: List<RssSource>
        get() = items.filter { selected.contains(it.sourceUrl) }

    override fun getViewBinding(parent: ViewGroup): ItemRssSourceBinding =
        ItemRssSourceBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRssSourceBinding,
        item: RssSource,
        payloads: MutableList<Any?>
    ) {
        // Both the row highlight and the checkbox are set from selected.
        binding.root.isSelected = selected.contains(item.sourceUrl)
        binding.cbSource.isChecked = selected.contains(item.sourceUrl)
        binding.tvName.text = item.sourceName
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemRssSourceBinding) {
        binding.root.setOnClickListener(ItemActionClickListener(5, this, holder))
        binding.cbSource.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                // remove returns false when the url was not in the set, so this one line toggles:
                // an absent url is added and a present one removed.
                if (!selected.remove(it.sourceUrl)) selected.add(it.sourceUrl)
                // Rebinds only this row; convert ignores the true payload and sets the same fields
                // either way.
                notifyItemChanged(holder.layoutPosition, true)
            }
        }
        binding.ivMenuMore.setOnClickListener(ChangeSourceClickListener(3, holder, this, binding))
    }

    interface CallBack {
        fun edit(source: RssSource)
        fun del(source: RssSource)
    }
}
