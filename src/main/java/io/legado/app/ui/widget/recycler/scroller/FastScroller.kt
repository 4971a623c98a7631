package io.legado.app.ui.widget.recycler.scroller

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.ui.listener.TransientAnimatorListener

/**
 * The scrollbar of a [FastScrollRecyclerView]: its thumb's look (a drawable set here is drawn in
 * place of the plain thumb), and [mScrollbar], whose visibility and alpha the list draws the bar
 * with; it fades out a while after scrolling stops.
 */
class FastScroller(private val recyclerView: FastScrollRecyclerView) {

    var handle: Drawable? = null
    val mScrollbar = View(recyclerView.context).apply { visibility = View.INVISIBLE }
    var mScrollbarAnimator: Animator? = null

    fun setHandleImageRes(@DrawableRes res: Int) {
        handle = ContextCompat.getDrawable(recyclerView.context, res)
        recyclerView.invalidate()
    }

    fun showScrollbar() {
        mScrollbarAnimator?.cancel()
        mScrollbar.alpha = 1f
        mScrollbar.visibility = View.VISIBLE
        recyclerView.invalidate()
    }

    fun hideScrollbar() {
        if (mScrollbar.visibility != View.VISIBLE) return
        mScrollbarAnimator?.cancel()
        mScrollbar.visibility = View.VISIBLE
        mScrollbar.alpha = 1f
        mScrollbarAnimator = ObjectAnimator.ofFloat(mScrollbar, View.ALPHA, 1f, 0f).apply {
            startDelay = 1000
            duration = 300
            addUpdateListener { recyclerView.invalidate() }
            addListener(TransientAnimatorListener(this@FastScroller, 1))
            start()
        }
    }
}
