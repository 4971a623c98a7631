package io.legado.app.ui.book.read.page.entities

/**
 * A place in the shown text: the page relative to the current one, the line on that page and the
 * column in the line. isTouch is false for a place below the text, isLast for one past a line's end.
 */
data class TextPos(
    var relativePagePos: Int,
    var lineIndex: Int,
    var columnIndex: Int,
    var isTouch: Boolean = true,
    var isLast: Boolean = false
) {

    fun upData(pos: TextPos) {
        relativePagePos = pos.relativePagePos
        lineIndex = pos.lineIndex
        columnIndex = pos.columnIndex
        isTouch = pos.isTouch
        isLast = pos.isLast
    }

    /** Negative when this place comes before [pos], zero at the same place, positive after it. */
    fun compare(pos: TextPos): Int =
        compareValuesBy(this, pos, { it.relativePagePos }, { it.lineIndex }, { it.columnIndex })
}
