package io.legado.app.ui.book.changesource

import android.content.Context
import androidx.media3.exoplayer.analytics.ChangeSourceMenuListener
import io.legado.app.data.entities.SearchBook

/** The sources that hold the book, to take the whole book from one. */
class ChangeBookSourceAdapter(context: Context, callBack: CallBack) :
    ChangeSourceAdapter<ChangeBookSourceAdapter.CallBack>(context, callBack) {

    override fun menuListener(searchBook: SearchBook) = ChangeSourceMenuListener(this, searchBook)

    fun refreshItems(count: Int) = upCurSource(count)

    interface CallBack : ChangeSourceAdapter.CallBack {
        fun setBookScore(score: Int, searchBook: SearchBook)
        fun updateOrder(order: Int, searchBook: SearchBook)
    }
}
