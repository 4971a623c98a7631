/*
 * Handles the popup menu of one rule row by passing the captured rule to the adapter's callBack,
 * which moves it to the top or bottom or deletes it.
 */
package io.legado.app.ui.book.toc.rule;

import android.view.MenuItem;
import android.widget.PopupMenu;

import io.legado.app.R;
import io.legado.app.data.entities.TxtTocRule;

public final class TxtTocRuleMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TxtTocRuleAdapter adapter;
    public final TxtTocRule rule;

    public TxtTocRuleMenuItemClickListener(TxtTocRuleAdapter txtTocRuleAdapter, TxtTocRule txtTocRule) {
        this.adapter = txtTocRuleAdapter;
        this.rule = txtTocRule;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TxtTocRuleAdapter this$0 = this.adapter;
        TxtTocRule rule = this.rule;
        if (item.getItemId() == R.id.menu_top) {
            this$0.callBack.toTop(rule);
        } else if (item.getItemId() == R.id.menu_bottom) {
            this$0.callBack.toBottom(rule);
        } else if (item.getItemId() == R.id.menu_del) {
            this$0.callBack.delete(rule);
            // A deleted rule is also taken out of the selection, so the selection holds no rule
            // that was deleted.
            this$0.selection.remove(rule);
        }
        // Every item is reported as handled, even one whose id matches none of the branches.
        return true;
    }
}
