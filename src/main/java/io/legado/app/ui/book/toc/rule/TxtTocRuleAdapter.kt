/*
 * Binds each TXT TOC rule to a row with a name checkbox for selection, an enable switch and a
 * more-actions button, and reports changes through CallBack. The selection lives in this adapter's
 * own set, not in the rules, so each bind reads it back to tick the checkbox.
 */
package io.legado.app.ui.book.toc.rule

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.ItemTxtTocRuleBinding
import io.legado.app.ui.association.ItemClickListener

class TxtTocRuleAdapter(context: Context, @JvmField val callBack: CallBack) :
    RecyclerAdapter<TxtTocRule, ItemTxtTocRuleBinding>(context) {

    /**
     * Keeps insertion order; TxtTocRuleActivity shows its size against itemCount.
     */
    @JvmField
    val selection = LinkedHashSet<TxtTocRule>()

    override fun getViewBinding(parent: ViewGroup): ItemTxtTocRuleBinding {
        return ItemTxtTocRuleBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        holder: ItemViewHolder,
        binding: ItemTxtTocRuleBinding,
        item: TxtTocRule,
        payloads: MutableList<Any?>
    ) {
        binding.cbName.text = item.name
        // Set on every bind so a recycled row does not keep the previous rule's tick.
        binding.cbName.isChecked = selection.contains(item)
        binding.swtEnabled.isChecked = item.enable
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemTxtTocRuleBinding) {
        binding.cbName.setOnCheckedChangeListener(TxtTocRuleCheckedListener(this, holder))
        binding.swtEnabled.setOnCheckedChangeListener { view, checked ->
            if (view.isPressed) {
                // getItem can return null, and then the toggle is dropped.
                getItem(holder.layoutPosition)?.let {
                    // The rule object is changed before update, so the row's state matches the
                    // switch without a reload.
                    it.enable = checked
                    callBack.update(it)
                }
            }
        }
        binding.ivMenuMore.setOnClickListener(ItemClickListener(4, this, holder))
    }

    interface CallBack {
        fun update(vararg rule: TxtTocRule)
        fun delete(rule: TxtTocRule)
        fun toTop(rule: TxtTocRule)
        fun toBottom(rule: TxtTocRule)
        fun onSelectionChanged()
    }
}
