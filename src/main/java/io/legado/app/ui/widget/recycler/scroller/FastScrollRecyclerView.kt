/*
 * RecyclerView that paints its own scrollbar over its content in draw, taking visibility and alpha
 * from FastScroller's mScrollbar view. A scroll listener shows the bar on vertical movement and
 * starts its fade when scrolling goes idle, except during a thumb drag. A press near the right
 * edge is claimed in onInterceptTouchEvent, and each event of that gesture then maps its y to an
 * adapter position until release.
 */
package io.legado.app.ui.widget.recycler.scroller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that, while fast scrolling is enabled, draws a thumb on its right edge; pressing
 * that edge and dragging scrolls the list to the same share of its length. The scrollbar shows
 * while the list moves and fades out once it rests.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackPaint = Paint().apply { color = 0x1F000000 }
    /**
     * Pixel sizes from density: at density 2 the thumb is 12 px wide and 96 px tall.
     */
    private val thumbWidth = 6 * resources.displayMetrics.density
    private val thumbHeight = 48 * resources.displayMetrics.density
    private var fastScrollEnabled = false
    private var dragging = false
    private var trackVisible = true
    val fastScroller = FastScroller(this)

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) fastScroller.showScrollbar()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE && !dragging) fastScroller.hideScrollbar()
            }
        })
    }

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
        // Scrollable distance; zero or less means the content fits and nothing is drawn.
        val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
        val scrollbar = fastScroller.mScrollbar
        if (!fastScrollEnabled || range <= 0 || scrollbar.visibility != View.VISIBLE) return
        val alpha = (scrollbar.alpha * 255).toInt()
        // Maps the offset onto the free track: height 1000, thumb 96 and range 2000 at offset 1000
        // give top = 904 × 1000 / 2000 = 452, and an offset equal to range puts the thumb's bottom
        // on the view's bottom.
        val top = (height - thumbHeight) * computeVerticalScrollOffset() / range
        if (trackVisible) {
            // Scales the track's own base alpha by the fade: 255 keeps 0x1F, 128 gives 128 × 31 /
            // 255 = 15.
            trackPaint.alpha = alpha * 0x1F / 255
            canvas.drawRect(width - thumbWidth, 0f, width.toFloat(), height.toFloat(), trackPaint)
        }
        val handle = fastScroller.handle
        if (handle != null) {
            handle.setBounds((width - thumbWidth).toInt(), top.toInt(), width, (top + thumbHeight).toInt())
            handle.alpha = alpha
            handle.draw(canvas)
        } else {
            thumbPaint.alpha = alpha
            canvas.drawRect(width - thumbWidth, top, width.toFloat(), top + thumbHeight, thumbPaint)
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // The grab zone is four thumb widths, 48 px at density 2; returning true sends this press
        // and the rest of the gesture to onTouchEvent.
        if (fastScrollEnabled && e.action == MotionEvent.ACTION_DOWN && e.x >= width - thumbWidth * 4) {
            dragging = true
            fastScroller.showScrollbar()
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(e)
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            // Proportional jump: height 1000, 50 items and y 500 give item 25; a finger above or
            // below the view is clamped to 0 or 49.
            val position = (e.y / height * count).toInt().coerceIn(0, count - 1)
            scrollToPosition(position)
            invalidate()
        }
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            dragging = false
            fastScroller.hideScrollbar()
        }
        return true
    }

}
