/*
 * Dispatches a popup-menu click by kind; only kind 1 acts, treating adapter as an RssSourceAdapter
 * and item as its RssSource, and opens, edits or deletes that source.
 */
package io.legado.app.ui.file

import android.content.Intent
import android.view.MenuItem
import android.widget.PopupMenu
import io.legado.app.R
import io.legado.app.data.entities.RssSource
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.ui.rss.source.manage.RssSourceAdapter

/**
 * Row-menu actions; kind 1 is an RSS source row's menu.
 */
class MenuItemClickListener(
    private val kind: Int,
    private val adapter: Any,
    private val item: Any,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            1 -> {
                // These casts throw if a kind-1 listener is built with another adapter or item
                // type.
                val callBack = (adapter as RssSourceAdapter).callBack
                val source = item as RssSource
                when (menuItem.itemId) {
                    R.id.menu_open -> adapter.context.startActivity(
                        Intent(adapter.context, RssSortActivity::class.java).putExtra("url", source.sourceUrl)
                    )
                    R.id.menu_edit -> callBack.edit(source)
                    R.id.menu_del -> callBack.del(source)
                }
            }
        }
        // Every click, including unmatched items and other kinds, is reported as consumed.
        return true
    }
}
