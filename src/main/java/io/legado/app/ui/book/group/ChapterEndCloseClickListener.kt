package io.legado.app.ui.book.group

import android.view.View
import io.legado.app.ad.overseas.dialog.ChapterEndNativeCloseDialog
import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** Click handler whose branch is picked by kind; the target is cast to that branch's owner. */
class ChapterEndCloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            11 -> (target as ChapterEndNativeCloseDialog).dismiss()
        }
    }
}
