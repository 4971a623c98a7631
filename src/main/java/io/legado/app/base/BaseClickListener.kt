package io.legado.app.base

import android.view.View
import app.ui.callbacks2.LambdaAdapter
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity

/** Click handler whose branch is picked by kind; the target is cast to that branch's screen. */
class BaseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            6 -> (target as QMSearchActivity).run {
                LambdaAdapter(this, 7).invoke(null)
                historyAdapter.clearItems()
            }
            10 -> (target as BookSourceDebugActivity).search("--")
        }
    }
}
