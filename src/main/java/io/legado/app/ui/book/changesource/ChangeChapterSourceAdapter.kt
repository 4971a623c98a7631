package io.legado.app.ui.book.changesource

import android.content.Context
import io.legado.app.data.entities.SearchBook
import menu.BoundAction

/** The sources that hold the book, for taking one chapter's text. */
class ChangeChapterSourceAdapter(context: Context, callBack: CallBack) :
    ChangeSourceAdapter<ChangeChapterSourceAdapter.CallBack>(context, callBack) {

    override fun menuListener(searchBook: SearchBook) = BoundAction(this, searchBook)

    fun notifyItemsChanged(count: Int) = upCurSource(count)

    interface CallBack : ChangeSourceAdapter.CallBack
}
