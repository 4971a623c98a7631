package io.legado.app.base

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.main.bookstore.delegate.RankingListDelegate

/** Click handler whose branch is picked by kind; the target is cast to that branch's screen. */
class BaseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            10 -> (target as BookSourceDebugActivity).search("--")
            14 -> (target as RankingListDelegate).selectTab(0)
        }
    }
}
