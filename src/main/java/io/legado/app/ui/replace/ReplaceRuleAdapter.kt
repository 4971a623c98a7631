package io.legado.app.ui.replace

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.databinding.ItemReplaceRuleBinding
import io.legado.app.ui.association.ItemActionClickListener
import io.legado.app.ui.association.ItemClickListener2
import io.legado.app.ui.book.changesource.ChangeSourceClickListener

class ReplaceRuleAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<ReplaceRule, ItemReplaceRuleBinding>(context) {

    @JvmField
    val selected = linkedSetOf<ReplaceRule>()

    val selection: List<ReplaceRule>
        get() = items.filter { selected.contains(it) }

    override fun getViewBinding(parent: ViewGroup): ItemReplaceRuleBinding =
        ItemReplaceRuleBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemReplaceRuleBinding,
        item: ReplaceRule,
        payloads: MutableList<Any?>
    ) {
        binding.cbName.text = item.name
        binding.cbName.isChecked = selected.contains(item)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemReplaceRuleBinding) {
        binding.cbName.setOnClickListener(ChangeSourceClickListener(2, holder, this, binding))
        binding.root.setOnClickListener(ItemActionClickListener(4, this, holder))
        binding.ivMenuMore.setOnClickListener(ItemClickListener2(5, holder, this, binding))
    }

    interface CallBack {
        fun edit(rule: ReplaceRule)
        fun toTop(rule: ReplaceRule)
        fun toBottom(rule: ReplaceRule)
        fun delete(rule: ReplaceRule)
        fun upCountView()
    }
}
