/*
 * Handles clicks for two kinds of list item: a tag filter option, and a keyboard helper key that
 * sends its text. The constructor fields are untyped, and their meaning depends on kind; the
 * secondary constructor fills them for the keyboard case.
 */
package io.legado.app.ui.association

import android.view.View

import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.Filter
import io.legado.app.data.entities.FilterItem
import io.legado.app.data.entities.KeyboardAssist
import io.legado.app.databinding.ItemSourceImportBinding
import io.legado.app.ui.book.tag.TagResultAdapter
import io.legado.app.ui.widget.keyboard.KeyboardToolPop

class ViewClickHandler(
    val target: Any?,
    val kind: Int,
    val host: Any?,
    val data: Any?,
) : View.OnClickListener {
    /**
     * Sets kind 2, with the adapter as target, the popup as host and the holder as data.
     */
    constructor(adapter: KeyboardToolPop.Adapter, holder: ItemViewHolder, pop: KeyboardToolPop) :
        this(adapter, 2, pop, holder)

    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val item = target as FilterItem
                // Only an option whose is_checked is not "1" reports a click; clicking an option
                // already checked does nothing.
                if (item.is_checked != "1") {
                    val holder =
                        host as TagResultAdapter.FilterViewHolder.FilterAdapter.CommonFilterViewHolder
                    val callBack = holder.listener
                    if (callBack != null) {
                        // filter_key picks the callback, and a key other than over, sort or words
                        // is ignored.
                        when ((data as Filter).filter_key) {
                            "over" -> callBack.onOverFilter(item.id, item.title)
                            "sort" -> callBack.onSortFilter(item.id, item.title)
                            "words" -> callBack.onWordsFilter(item.id, item.title)
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 1 lands here; the position is read at click time, so it
                // matches the item now bound to the holder.
                val layoutPosition = (data as ItemViewHolder).layoutPosition
                // A null item sends nothing.
                val assist = (target as KeyboardToolPop.Adapter).getItem(layoutPosition) as KeyboardAssist?
                if (assist != null) {
                    (host as KeyboardToolPop).callBack.sendText(assist.value)
                }
            }
        }
    }
}
