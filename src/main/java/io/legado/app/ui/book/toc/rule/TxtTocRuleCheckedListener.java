/*
 * Keeps the adapter's selection in step with each row's check box. Checking a box adds the row's
 * rule and unchecking it removes the rule. Either way, the adapter's callBack is then told through
 * onSelectionChanged.
 */
package io.legado.app.ui.book.toc.rule;

import android.widget.CompoundButton;

import kotlin.collections.CollectionsKt;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.data.entities.TxtTocRule;

public final class TxtTocRuleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TxtTocRuleAdapter adapter;
    public final ItemViewHolder holder;

    public TxtTocRuleCheckedListener(TxtTocRuleAdapter txtTocRuleAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = txtTocRuleAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TxtTocRuleAdapter this$0 = this.adapter;
        ItemViewHolder this_apply = this.holder;
        TxtTocRule txtTocRule = CollectionsKt.getOrNull(this$0.getItems(), this_apply.getLayoutPosition());
        // Changes set from code rather than by a touch are ignored, as is a position that no
        // longer maps to an item, and in those cases the callBack is not called.
        if (txtTocRule != null && compoundButton.isPressed()) {
            if (z) {
                this$0.selection.add(txtTocRule);
            } else {
                this$0.selection.remove(txtTocRule);
            }
            this$0.callBack.onSelectionChanged();
        }
    }
}
