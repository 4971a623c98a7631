/*
 * Builds a horizontal row of three text buttons, each wired to a listener object. On prev or next
 * it scans the current chapter text for every occurrence of query, moves ReadBook.chapterPos to
 * the nearest one before or after the current position, and asks ReadBook.callBack to redraw. The
 * match list is rebuilt on each access, so it always follows the present chapter text and query.
 */
package io.legado.app.ui.book.read

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.click.ClickDispatcher
import io.legado.app.ui.association.ActionClickListener2
import io.legado.app.ui.association.SwitchClickListener2
import io.legado.app.model.ReadBook
import io.legado.app.utils.gone

/**
 * The bar for a search in the chapter text: prev and next move the reading position to the
 * matches of query.
 */
class SearchMenu(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var query = ""

    init {
        listOf(
            "上一个" to SwitchClickListener2(this, 5),
            "下一个" to ActionClickListener2(this, 3),
            "退出" to ClickDispatcher(this, 6)
        ).forEach { (label, listener) ->
            addView(TextView(context).apply {
                text = label
                setPadding(24, 24, 24, 24)
                setOnClickListener(listener)
            })
        }
    }

    /**
     * Start offsets of each occurrence, in ascending order. The next search starts at it + 1, so
     * overlapping matches count: query "aa" in "aaa" gives [0, 1].
     */
    private val matches: List<Int>
        get() {
            val content = ReadBook.curContent ?: return emptyList()
            // An empty query is needed here because indexOf of an empty string never returns -1,
            // so the sequence below would not end.
            if (query.isEmpty()) return emptyList()
            return generateSequence(content.indexOf(query)) { content.indexOf(query, it + 1) }
                .takeWhile { it >= 0 }.toList()
        }

    fun onPrevClick() {
        // Takes the last match strictly before chapterPos, so a match at the current position is
        // skipped. Nothing happens when there is none.
        matches.lastOrNull { it < ReadBook.chapterPos }?.let { moveTo(it) }
    }

    fun onNextClick() {
        matches.firstOrNull { it > ReadBook.chapterPos }?.let { moveTo(it) }
    }

    private fun moveTo(pos: Int) {
        // The position is set before the redraw, so upContent works from the new match. The redraw
        // is skipped when callBack is null.
        ReadBook.chapterPos = pos
        ReadBook.callBack?.upContent(false)
    }

    /** Closes the bar; onEnd names what closed it. */
    fun setVisibilityOrPadTablet(onEnd: Any?) {
        gone()
    }

    fun setOnActionViewCollapsed(onEnd: Any?) {
        gone()
    }
}
