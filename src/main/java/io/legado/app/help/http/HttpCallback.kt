package io.legado.app.help.http

import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** Bookshelf change on the search screen: the listed books are redrawn with the change as payload. */
class HttpCallback(private val activity: QMSearchActivity, private val kind: Int) : (String) -> Unit {

    override fun invoke(state: String) {
        activity.searchAdapter.notifyItemRangeChanged(0, activity.searchAdapter.itemCount, state)
    }
}
