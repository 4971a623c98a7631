/*
 * Maps the three row menu items to the adapter's callBack, always for the one rule the listener
 * was built with.
 */
package io.legado.app.ui.replace

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import io.legado.app.R
import io.legado.app.data.entities.ReplaceRule

class ReplaceRuleMenuListener(
    private val adapter: ReplaceRuleAdapter,
    private val rule: ReplaceRule,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_top -> adapter.callBack.toTop(rule)
            R.id.menu_bottom -> adapter.callBack.toBottom(rule)
            R.id.menu_del -> adapter.callBack.delete(rule)
        }
        // Returns true even for item ids it does not handle, so every click counts as consumed.
        return true
    }
}
