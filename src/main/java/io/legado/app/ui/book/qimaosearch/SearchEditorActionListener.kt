/*
 * Handles the keyboard action on the search field by passing the typed text and the field's
 * trimmed hint to the activity's search, and consumes the action.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.KeyEvent
import android.widget.TextView

class SearchEditorActionListener(private val activity: QMSearchActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val keyword = v.text.toString()
        val key = activity.searchET.hint.toString().trim()
        activity.search(keyword, key)
        return true
    }
}
