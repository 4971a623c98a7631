/*
 * Popup menu listener tied to one RuleSub: the delete item passes that entry to the adapter's
 * CallBack.delSubscription. It returns true for every item, so each click counts as handled, even
 * those it ignores.
 */
package io.legado.app.ui.rss.subscription

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import io.legado.app.R
import io.legado.app.data.entities.RuleSub

class RuleSubMenuClickListener(
    private val adapter: RuleSubAdapter,
    private val ruleSub: RuleSub,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_del) adapter.callBack.delSubscription(ruleSub)
        return true
    }
}
