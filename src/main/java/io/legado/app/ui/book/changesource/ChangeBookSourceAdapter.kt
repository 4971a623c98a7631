/*
 * Specializes ChangeSourceAdapter for moving a whole book. Long-click menu items are answered by
 * ChangeSourceMenuListener, and the icon and score views get their own listeners on top of the
 * base ones. CallBack adds score and order writes for the dialog; refreshItems lets outside
 * callers rebind the first count rows.
 */
package io.legado.app.ui.book.changesource

import android.content.Context
import androidx.media3.exoplayer.analytics.ChangeSourceMenuListener
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ItemChangeSourceBinding
import io.legado.app.ui.association.ItemClickListener2

/** The sources that hold the book, to take the whole book from one; a row's icons set its order and score. */
class ChangeBookSourceAdapter(context: Context, callBack: CallBack) :
    ChangeSourceAdapter<ChangeBookSourceAdapter.CallBack>(context, callBack) {

    override fun menuListener(searchBook: SearchBook) = ChangeSourceMenuListener(this, searchBook)

    override fun registerListener(holder: ItemViewHolder, binding: ItemChangeSourceBinding) {
        // The base listeners are set first, so the row click and long-click menu are kept.
        super.registerListener(holder, binding)
        binding.ivIcon.setOnClickListener(ItemClickListener2(1, holder, binding, this))
        binding.ivScore.setOnClickListener(ChangeSourceClickListener(0, holder, binding, this))
    }

    fun refreshItems(count: Int) = upCurSource(count)

    interface CallBack : ChangeSourceAdapter.CallBack {
        fun setBookScore(score: Int, searchBook: SearchBook)
        fun updateOrder(order: Int, searchBook: SearchBook)
    }
}
