package io.legado.app.ui.widget.recycler.scroller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, while fast scrolling is enabled, draws a thumb on its right edge; pressing
 * that edge and dragging scrolls the list to the same share of its length.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint().apply { color = 0x1F000000 }
    private val thumbWidth = 6 * resources.displayMetrics.density
    private val thumbHeight = 48 * resources.displayMetrics.density
    private var fastScrollEnabled = false
    private var dragging = false
    private var trackVisible = true
    val fastScroller = FastScroller()

    fun setTrackVisible(visible: Boolean) {
        trackVisible = visible
        invalidate()
    }

    fun setFastScrollEnabled(enabled: Boolean) {
        fastScrollEnabled = enabled
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
        if (!fastScrollEnabled || range <= 0) return
        val top = (height - thumbHeight) * computeVerticalScrollOffset() / range
        if (trackVisible) {
            canvas.drawRect(width - thumbWidth, 0f, width.toFloat(), height.toFloat(), trackPaint)
        }
        val handle = fastScroller.handle
        if (handle != null) {
            handle.setBounds((width - thumbWidth).toInt(), top.toInt(), width, (top + thumbHeight).toInt())
            handle.draw(canvas)
        } else {
            canvas.drawRect(width - thumbWidth, top, width.toFloat(), top + thumbHeight, thumbPaint)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (fastScrollEnabled && e.action == MotionEvent.ACTION_DOWN && e.x >= width - thumbWidth * 4) {
            dragging = true
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(e)
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            val position = (e.y / height * count).toInt().coerceIn(0, count - 1)
            scrollToPosition(position)
            invalidate()
        }
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            dragging = false
        }
        return true
    }

    /** The thumb's look: a drawable set here is drawn in place of the plain thumb. */
    inner class FastScroller {
        var handle: Drawable? = null

        fun setHandleImageRes(@DrawableRes res: Int) {
            handle = ContextCompat.getDrawable(context, res)
            invalidate()
        }
    }
}
