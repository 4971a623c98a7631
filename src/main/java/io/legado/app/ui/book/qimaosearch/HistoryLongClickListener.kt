/*
 * A long press on a search-history item shows an explosion animation on the item's view and asks
 * the adapter's callback to delete that keyword.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.ui.widget.anima.explosion_field.ExplosionView

class HistoryLongClickListener(
    private val adapter: QMHistoryKeyAdapter,
    private val view: View,
    private val holder: ItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.explosionView.explode(view)
        // The position is read when the press happens, and nothing is deleted if the adapter has
        // no item there.
        adapter.getItem(holder.layoutPosition)?.let {
            adapter.callback.onDeleteKeyword(it)
        }
        // Returning true consumes the long press.
        return true
    }
}
