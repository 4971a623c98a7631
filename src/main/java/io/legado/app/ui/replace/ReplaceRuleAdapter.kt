/*
 * Binds replace rules to checkbox rows and keeps the rules the user has checked in selected.
 * Because convert reads each row's checked state back from that set, the choice survives
 * rebinding. Clicks become CallBack calls: a row tap edits, a checkbox click updates selected and
 * then calls upCountView, and the overflow icon opens a popup menu whose choices
 * ReplaceRuleMenuListener routes back through callBack. Each listener looks up the rule by the
 * holder's current layoutPosition, and an out-of-range position finds no rule.
 */
package io.legado.app.ui.replace

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.databinding.ItemReplaceRuleBinding

class ReplaceRuleAdapter(context: Context, val callBack: CallBack) :
    RecyclerAdapter<ReplaceRule, ItemReplaceRuleBinding>(context) {

    /**
     * Insertion-ordered set of the checked rules; the activity reads it to enable the delete
     * button.
     */
    @JvmField
    val selected = linkedSetOf<ReplaceRule>()

    /**
     * Gives the checked rules in display order, not in the order they were ticked; checked rules
     * that are absent from items are left out.
     */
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
        // Sets the tick again from selected, because a recycled view would otherwise keep another
        // row's state.
        binding.cbName.isChecked = selected.contains(item)
    }

    override fun registerListener(holder: ItemViewHolder, binding: ItemReplaceRuleBinding) {
        binding.cbName.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so the rule
            // matches the row as it is laid out now.
            val replaceRule = items.getOrNull(holder.layoutPosition)
            if (replaceRule != null) {
                // Selection follows the checkbox's current checked state, so adding an item
                // twice or removing an absent one is left to the collection.
                val isChecked = binding.cbName.isChecked
                if (isChecked) {
                    selected.add(replaceRule)
                } else {
                    selected.remove(replaceRule)
                }
            }
            // Runs even when no rule was found, so the delete button state is refreshed on every
            // checkbox click.
            callBack.upCountView()
        }
        binding.root.setOnClickListener {
            val replaceRuleAdapter = this
            replaceRuleAdapter.items.getOrNull(holder.layoutPosition)?.let {
                replaceRuleAdapter.callBack.edit(it)
            }
        }
        binding.ivMenuMore.setOnClickListener {
            val showMenu = binding.ivMenuMore
            val adapter = this
            adapter.items.getOrNull(holder.layoutPosition)
                ?.let { replaceRule ->
                    PopupMenu(showMenu.context, showMenu)
                        .apply {
                            inflate(R.menu.replace_rule_item)
                            // A new listener is built for each popup with this row's rule, so the
                            // menu choice acts on the rule whose icon was tapped.
                            setOnMenuItemClickListener(ReplaceRuleMenuListener(adapter, replaceRule))
                        }.show()
                }
        }
    }

    /**
     * ReplaceRuleActivity implements this and passes the first four calls on to
     * ReplaceRuleViewModel; upCountView is the adapter's signal that selected changed.
     */
    interface CallBack {
        fun edit(rule: ReplaceRule)
        fun toTop(rule: ReplaceRule)
        fun toBottom(rule: ReplaceRule)
        fun delete(rule: ReplaceRule)
        fun upCountView()
    }
}
