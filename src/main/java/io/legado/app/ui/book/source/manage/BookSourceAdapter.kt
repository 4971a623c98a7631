/*
 * Binds book sources, each with a check message, a selection box and the name followed by its
 * groups. selection keeps the chosen sources across rebinds, and the activity's group, check and
 * export actions read it. The check message comes from a Bundle payload when one is sent, and from
 * CheckSourceState otherwise.
 */
package io.legado.app.ui.book.source.manage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.listener.MultiClickListener
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.ItemBookSourceBinding
import io.legado.app.model.CheckSourceState

/** The book sources, each with its group and a box that selects it; a click on the name opens it. */
class BookSourceAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<BookSource, ItemBookSourceBinding>(context) {

    /**
     * Membership follows BookSource equality, and insertion order is kept.
     */
    val selection = linkedSetOf<BookSource>()

    override fun getViewBinding(parent: ViewGroup): ItemBookSourceBinding {
        return ItemBookSourceBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemBookSourceBinding,
        item: BookSource,
        payloads: MutableList<Any?>
    ) {
        // A partial update carries its Bundle as the last payload. A full bind has no payload, so
        // bundle is null.
        val bundle = payloads.lastOrNull() as? Bundle
        val message = if (bundle?.containsKey("checkSourceMessage") == true) {
            // If the key is present but holds null, the message is hidden.
            bundle.getString("checkSourceMessage")
        } else CheckSourceState.messages[item.bookSourceUrl]
        binding.tvCheckMessage.text = message
        binding.tvCheckMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        // The box is set from selection on every bind, so a recycled row does not keep another
        // source's tick.
        binding.cbBookSource.isChecked = selection.contains(item)
        // For example, this shows "Name (a,b)". A null group shows the name alone.
        binding.tvName.text = item.bookSourceGroup?.let { "${item.bookSourceName} ($it)" }
            ?: item.bookSourceName
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemBookSourceBinding) {
        binding.cbBookSource.setOnCheckedChangeListener { view, checked ->
            if (!view.isPressed) return@setOnCheckedChangeListener
            // The item is looked up at event time, because a recycled holder moves between rows.
            getItem(holder.layoutPosition)?.let {
                if (checked) selection.add(it) else selection.remove(it)
            }
        }
        binding.tvName.setOnClickListener(MultiClickListener(6, this, holder))
    }

    interface CallBack {
        fun onSourceClick(source: BookSource)
    }
}
