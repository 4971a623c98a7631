/*
 * Saves a row's enable switch into its TxtTocRule when the user flips it. The row's current layout
 * position picks the rule from the adapter's items. The rule's enable flag is set to the new
 * state, and the rule is passed to the dialog view model's update.
 */
package io.legado.app.ui.book.toc.rule;

import android.widget.CompoundButton;

import kotlin.collections.CollectionsKt;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.data.entities.TxtTocRule;


public final class TocRegexEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final ItemViewHolder holder;
    public final TxtTocRuleDialog dialog;
    public final TxtTocRuleDialog.TocRegexAdapter adapter;

    public TocRegexEnableListener(ItemViewHolder itemViewHolder, TxtTocRuleDialog.TocRegexAdapter tocRegexAdapter, TxtTocRuleDialog txtTocRuleDialog) {
        this.adapter = tocRegexAdapter;
        this.holder = itemViewHolder;
        this.dialog = txtTocRuleDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        TxtTocRuleDialog.TocRegexAdapter this$0 = this.adapter;
        ItemViewHolder this_apply = this.holder;
        TxtTocRuleDialog this$02 = this.dialog;
        // isPressed is false when the state is set from code rather than by touch, so a
        // programmatic check leaves the rule unchanged.
        if (compoundButton.isPressed()) {
            TxtTocRule txtTocRule = CollectionsKt.getOrNull(this$0.getItems(), this_apply.getLayoutPosition());
            // A position that maps to no item yields null, and nothing is saved.
            if (txtTocRule != null) {
                txtTocRule.setEnable(b);
                this$02.getViewModel().update(txtTocRule);
            }
        }
    }
}
