/*
 * Binds RuleSub rows in a recycler list. Each row shows the entry's name, and a tap on the row
 * passes that entry to CallBack.editSubscription. The more button gets a ClickDispatchListener
 * built from this adapter, the binding and the holder. Deletion goes to the same CallBack through
 * delSubscription, which RuleSubMenuClickListener calls.
 */
package io.legado.app.ui.rss.subscription

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.RuleSub
import io.legado.app.databinding.ItemRuleSubBinding
import io.legado.app.ui.association.ClickDispatchListener

class RuleSubAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<RuleSub, ItemRuleSubBinding>(context) {

    override fun getViewBinding(parent: ViewGroup): ItemRuleSubBinding =
        ItemRuleSubBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemRuleSubBinding,
        item: RuleSub,
        payloads: MutableList<Any?>
    ) {
        binding.tvName.text = item.name
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemRuleSubBinding) {
        binding.root.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so a row
            // that has moved still edits its current item. If getItem yields null, the tap is
            // ignored.
            getItem(holder.layoutPosition)?.let { callBack.editSubscription(it) }
        }
        binding.ivMenuMore.setOnClickListener(ClickDispatchListener(this, 3, binding, holder))
    }

    interface CallBack {
        fun editSubscription(ruleSub: RuleSub)
        fun delSubscription(ruleSub: RuleSub)
    }
}
