package io.legado.app.ui.book.audio

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** Click handler whose branch is picked by kind; the target is cast to that branch's owner. */
class ChapterEndSureClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            3 -> (target as QMSearchActivity).run {
                search(searchET.text.toString(), searchET.hint?.toString())
            }
        }
    }
}
