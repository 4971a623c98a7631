/*
 * Click listener that picks its action from an integer kind. Kind 1 deletes the clicked
 * table-of-contents regex row through the dialog's view model. Any other kind opens a popup menu
 * for the clicked subscription row. In both cases the row comes from the holder's layoutPosition
 * at click time, and the click does nothing when that position has no item.
 */
package io.legado.app.ui.association

import android.view.View
import androidx.appcompat.widget.PopupMenu
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.databinding.ItemRuleSubBinding
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.rss.subscription.RuleSubAdapter
import io.legado.app.ui.rss.subscription.RuleSubMenuClickListener

class ClickDispatchListener(
    val data: Any,
    val kind: Int,
    val owner: Any,
    val holder: Any,
) : View.OnClickListener {

    /**
     * Fixes kind to 1, so the click goes to the delete branch, whose casts expect exactly these
     * three types.
     */
    constructor(
        holder: ItemViewHolder,
        data: TxtTocRuleDialog.TocRegexAdapter,
        owner: TxtTocRuleDialog,
    ) : this(data, 1, owner, holder)

    override fun onClick(view: View?) {
        when (kind) {

            1 -> {
                // The position is read on each click rather than captured, so the current row is
                // used even after the list shifts.
                val pos = (holder as ItemViewHolder).layoutPosition
                // getOrNull returns early for a position outside items, such as -1 when the holder
                // is no longer bound.
                val rule = (data as TxtTocRuleDialog.TocRegexAdapter).items.getOrNull(pos) ?: return
                (owner as TxtTocRuleDialog).viewModel.delData(rule)
            }

            else -> {
                // For any kind other than 1, owner must be the row's binding, and its ivMenuMore
                // view anchors the popup.
                val binding = (owner as ItemRuleSubBinding)
                val pos = (holder as ItemViewHolder).layoutPosition
                val adapter = data as RuleSubAdapter
                val ruleSub = adapter.items.getOrNull(pos) ?: return
                PopupMenu(binding.root.context, binding.ivMenuMore).run {
                    inflate(R.menu.source_sub_item)
                    // The menu listener gets both the adapter and the resolved item, so menu
                    // actions act on the row that was clicked.
                    setOnMenuItemClickListener(RuleSubMenuClickListener(adapter, ruleSub))
                    show()
                }
            }
        }
    }

}
