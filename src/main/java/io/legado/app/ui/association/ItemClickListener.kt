/*
 * Handles clicks for several lists by switching on an integer type: opening another book's info
 * screen, opening a book or showing its info from an adapter row, popping up a menu for a rule, or
 * selecting a font. target and payload are cast according to type, so the three constructor
 * arguments must match the chosen type or onClick throws ClassCastException.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.manage.BookAdapter
import io.legado.app.ui.book.toc.rule.TxtTocRuleAdapter
import io.legado.app.ui.book.toc.rule.TxtTocRuleMenuItemClickListener
import io.legado.app.ui.font.FontAdapter
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.utils.FontItem
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.showDialogFragment

class ItemClickListener : View.OnClickListener {
    val target: Any
    // selects which click handler runs for the target
    val type: Int
    /**
     * Holds a SearchBook, an ItemViewHolder or a FontItem, depending on type.
     */
    val payload: Any

    constructor(type: Int, target: Any, payload: Any) {
        this.type = type
        this.target = target
        this.payload = payload
    }

    override fun onClick(v: View) {
        when (type) {
            1 -> {
                val holder = target as BookInfoActivity.OtherBookViewHolder
                val context = holder.itemView.context
                val book = payload as SearchBook
                val intent = Intent(context, BookInfoActivity::class.java)
                // NEW_TASK lets startActivity work even when the view's context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("name", book.name)
                intent.putExtra("author", book.author)
                intent.putExtra("bookUrl", book.bookUrl)
                context.startActivity(intent)
            }
            2 -> {
                // The position is read at click time, and getOrNull ignores a click whose position
                // is outside items, such as -1 while the row has no position.
                val layoutPosition = (payload as ItemViewHolder).layoutPosition
                val adapter = target as BookAdapter
                adapter.items.getOrNull(layoutPosition)?.let { adapter.callBack.openBook(it)
                }
            }
            3 -> {
                val layoutPosition = (payload as ItemViewHolder).layoutPosition
                // Fully qualified because the imported BookAdapter is a different class; types 2
                // and 3 expect different adapters.
                val adapter = target as io.legado.app.ui.book.search.BookAdapter
                adapter.items.getOrNull(layoutPosition)?.let { adapter.callBack.showBookInfo(it)
                }
            }
            4 -> {
                val txtTocRuleAdapter = target as TxtTocRuleAdapter
                val layoutPosition = (payload as ItemViewHolder).layoutPosition
                // The popup is anchored to the clicked view, and the menu listener gets both the
                // adapter and the rule at that row.
                txtTocRuleAdapter.items.getOrNull(layoutPosition)?.let { tocRule ->
                    v.context.let { context ->
                        PopupMenu(context, v).run {
                            inflate(R.menu.txt_toc_rule_item)
                            setOnMenuItemClickListener(
                                TxtTocRuleMenuItemClickListener(txtTocRuleAdapter, tocRule)
                            )
                            show()
                        }
                    }
                }
            }
            else -> {
                // Every type other than 1 to 4 lands here, so any unexpected type value is treated
                // as a font click.
                val fontAdapter = target as FontAdapter
                val fontItem = payload as FontItem
                fontAdapter.callBack.onFontSelect(fontItem)
            }
        }
    }

}
