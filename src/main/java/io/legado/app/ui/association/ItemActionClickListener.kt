/*
 * Sends a list-row click to one of four actions chosen by kind, casting owner and holder to the
 * types that case expects. Kinds 0, 1 and 5 find the clicked item from the holder's current layout
 * position, while kind 2 gets the Book itself as holder. Any other kind does nothing.
 */
package io.legado.app.ui.association

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.changecover.CoverAdapter
import io.legado.app.ui.main.bookshelf.style1.books.BookshelfListAdapter
import io.legado.app.ui.rss.source.manage.RssSourceAdapter
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment

/**
 * Click listener for item actions on several screens; [kind] selects the action.
 */
class ItemActionClickListener(val kind: Int, val owner: Any, val holder: Any) :
    View.OnClickListener {
    /**
     * holder's type depends on kind: an ItemViewHolder or a Book.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = owner as ImportDictRuleDialog
                val viewHolder = holder as ItemViewHolder
                // The view model's allSources list is indexed by layout position, so its order
                // must match the rows; the item is shown as JSON, with the position text as the
                // dialog's second argument.
                val localItem = dialog.viewModel.allSources[viewHolder.layoutPosition]
                dialog.showDialogFragment(
                    CodeDialog(
                        GsonUtils.gson.toJson(localItem),
                        viewHolder.layoutPosition.toString()
                    )
                )
            }

            1 -> {
                val coverAdapter = owner as CoverAdapter
                // getItem may return null for a stale position, and then the callback is skipped.
                coverAdapter.getItem((holder as ItemViewHolder).layoutPosition)?.let {
                    // A null coverUrl is passed on as an empty string instead of skipping the
                    // change.
                    coverAdapter.callBack.changeTo(it.coverUrl ?: "")
                }
            }

            2 -> {
                val viewHolder = owner as BookshelfListAdapter.BookViewHolder
                // Nothing happens when the view holder has no fragment.
                viewHolder.fragment?.openBook(holder as Book)
            }

            5 -> {
                val rssSourceAdapter = owner as RssSourceAdapter
                // getOrNull turns a position outside the list into a skipped click instead of an
                // exception.
                rssSourceAdapter.items.getOrNull((holder as ItemViewHolder).layoutPosition)?.let {
                    rssSourceAdapter.callBack.edit(it)
                }
            }
        }
    }
}
