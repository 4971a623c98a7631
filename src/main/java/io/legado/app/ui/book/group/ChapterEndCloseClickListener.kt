package io.legado.app.ui.book.group

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.main.bookstore.delegate.RankingListDelegate

/** Click handler whose branch is picked by kind; the target is cast to that branch's owner. */
class ChapterEndCloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as QMSearchActivity).searchET.setText("")
            12 -> (target as RankingListDelegate).selectTab(2)
        }
    }
}
