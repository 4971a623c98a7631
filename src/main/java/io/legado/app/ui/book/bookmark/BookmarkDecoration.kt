/*
 * Leaves a 32dp gap above each row that the adapter's isNewBookGroup marks as the start of a book,
 * and paints the name with author in that gap. getItemOffsets makes the space and onDraw fills it
 * for each visible child, so both must use the same header height.
 */
package io.legado.app.ui.book.bookmark

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.utils.DensityUtils

/**
 * Draws the book name and author above the first bookmark of each book.
 */
class BookmarkDecoration(private val adapter: BookmarkAdapter) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views whose adapter position is unknown, such as rows being removed, get no header.
        if (position != RecyclerView.NO_POSITION && adapter.isNewBookGroup(position)) {
            outRect.top = DensityUtils.dp2px(parent.context, 32f)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val headerHeight = DensityUtils.dp2px(parent.context, 32f)
        paint.textSize = DensityUtils.dp2px(parent.context, 15f).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && adapter.isNewBookGroup(position)) {
                // Raises the baseline above the row's top by half of header height minus text
                // size. A 96px header with 45px text puts it 25.5px above.
                val baseline = child.top - (headerHeight - paint.textSize) / 2
                c.drawText(adapter.getBookNameWithAuthor(position), child.left.toFloat() + headerHeight / 2, baseline, paint)
            }
        }
    }

}
