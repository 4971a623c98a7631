/*
 * Shows a page's text as a Spannable and marks a selection on it with one background span in the
 * accent color at alpha 0x60. Each move method turns a line and column into a text offset through
 * the current layout, stores it as one end, and redraws the span. The two ends may be in either
 * order, because every reader takes their min and max. setContent clears the selection, so new
 * text never keeps an old range.
 */
package io.legado.app.ui.book.read.page

import android.content.Context
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import theme.ThemeColorHelper

/** The text of a page. A selection runs from the start place to the end place, both included. */
class ContentTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * One span object is reused, so removing it before setting it again leaves at most one
     * highlight on the text.
     */
    private val selectSpan = BackgroundColorSpan(ColorUtils.setAlphaComponent(ThemeColorHelper.accentColor(context), 0x60))
    private var selectStart = 0
    private var selectEnd = 0

    /**
     * Empty while both ends are equal, which is how callers tell whether anything is selected.
     */
    val selectedText: String
        get() = text.subSequence(minOf(selectStart, selectEnd), maxOf(selectStart, selectEnd)).toString()

    fun setContent(content: String) {
        // SPANNABLE makes text a Spannable; without it upSelect would return early and draw
        // nothing.
        setText(content, BufferType.SPANNABLE)
        cancelSelect()
    }

    fun selectStartMove(relativePagePos: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        selectStart = offsetOf(lineIndex, columnIndex, isLast)
        upSelect()
    }

    fun selectEndMove(relativePagePos: Int, lineIndex: Int, columnIndex: Int, isTouch: Boolean, isLast: Boolean) {
        // The span end is exclusive, so one is added to take in the character at the column: a
        // press at offset 5 gives 5..6, one character. A place past the line end is already an
        // exclusive end and stays as is; the result is capped at the text length.
        selectEnd = offsetOf(lineIndex, columnIndex, isLast).let { if (isLast) it else it + 1 }
            .coerceAtMost(text.length)
        upSelect()
    }

    fun cancelSelect() {
        selectStart = 0
        selectEnd = 0
        upSelect()
    }

    /** The text offset of a column, or of the line's end for a place past it. */
    private fun offsetOf(lineIndex: Int, columnIndex: Int, isLast: Boolean): Int {
        // Before layout there are no lines, so every place maps to offset 0.
        val layout = layout ?: return 0
        val line = lineIndex.coerceIn(0, layout.lineCount - 1)
        val end = layout.getLineEnd(line)
        // A column past the line's text is clamped to the line end: line start 40, column 12 and
        // line end 48 give 48, not 52.
        return if (isLast) end else (layout.getLineStart(line) + columnIndex).coerceAtMost(end)
    }

    private fun upSelect() {
        val spannable = text as? Spannable ?: return
        spannable.removeSpan(selectSpan)
        // Equal ends mean nothing is selected, so no empty span is set.
        if (selectStart != selectEnd) {
            spannable.setSpan(
                selectSpan, minOf(selectStart, selectEnd), maxOf(selectStart, selectEnd),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
