/*
 * Records which rule the user picked in the dialog's list, then refreshes every row. Only a press
 * that turns a button on counts; turning one off does nothing, so the last chosen name stays in
 * the dialog's selectedName.
 */
package io.legado.app.ui.book.toc.rule;

import android.widget.CompoundButton;

import androidx.core.os.BundleKt;

import kotlin.collections.CollectionsKt;

import io.legado.app.base.adapter.ItemViewHolder;
import io.legado.app.data.entities.TxtTocRule;

import kotlin.Pair;

public final class TocRegexSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final TxtTocRuleDialog dialog;
    public final TxtTocRuleDialog.TocRegexAdapter adapter;
    public final ItemViewHolder holder;

    public TocRegexSelectListener(ItemViewHolder itemViewHolder, TxtTocRuleDialog.TocRegexAdapter tocRegexAdapter, TxtTocRuleDialog txtTocRuleDialog) {
        this.dialog = txtTocRuleDialog;
        this.adapter = tocRegexAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        TxtTocRuleDialog this$0 = this.dialog;
        TxtTocRuleDialog.TocRegexAdapter this$02 = this.adapter;
        ItemViewHolder this_apply = this.holder;
        if (compoundButton.isPressed() && b) {
            TxtTocRule txtTocRule = CollectionsKt.getOrNull(this$02.getItems(), this_apply.getLayoutPosition());
            // If the row's position no longer maps to an item, selectedName is set to null rather
            // than kept on the earlier rule.
            this$0.selectedName = txtTocRule != null ? txtTocRule.getName() : null;
            // Every row, from 0 through getItemCount minus one, is notified with a bundle holding
            // the key upSelect as payload; with 6 rows that is positions 0 to 5.
            this$02.notifyItemRangeChanged(0, this$02.getItemCount(), BundleKt.bundleOf(new Pair<>("upSelect", null)));
        }
    }
}
