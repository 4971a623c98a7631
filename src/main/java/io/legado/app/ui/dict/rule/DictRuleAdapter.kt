/*
 * Checkbox list of dictionary rules whose ticked rules are kept in a set apart from the item list.
 * A click is passed to the CallBack instead of being toggled here; the activity then calls toggle,
 * which flips membership and rebinds every row, and selection returns the ticked rules in list
 * order.
 */
package io.legado.app.ui.dict.rule

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.DictRule
import io.legado.app.databinding.ItemDictRuleBinding

class DictRuleAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<DictRule, ItemDictRuleBinding>(context) {

    private val selected = linkedSetOf<DictRule>()

    /**
     * Filtering items keeps the list's order and leaves out a ticked rule that is no longer in the
     * list.
     */
    val selection: List<DictRule>
        get() = items.filter { selected.contains(it) }

    override fun getViewBinding(parent: ViewGroup): ItemDictRuleBinding =
        ItemDictRuleBinding.inflate(inflater, parent, false)

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemDictRuleBinding,
        item: DictRule,
        payloads: MutableList<Any?>
    ) {
        binding.cbName.text = item.name
        binding.cbName.isChecked = selected.contains(item)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemDictRuleBinding) {
        binding.cbName.setOnClickListener {
            val adapter = this
            // getOrNull yields null for a position outside the list, such as -1 for a row being
            // removed, and the click is then ignored.
            val rule = adapter.items.getOrNull(holder.layoutPosition)
            if (rule != null) adapter.callBack.onRuleClick(rule)
        }
    }

    fun toggle(rule: DictRule) {
        if (!selected.remove(rule)) selected.add(rule)
        notifyItemRangeChanged(0, itemCount, true)
    }

    interface CallBack {
        fun onRuleClick(rule: DictRule)
    }
}
