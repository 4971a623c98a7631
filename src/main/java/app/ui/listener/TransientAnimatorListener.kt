package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import io.legado.app.ui.widget.recycler.scroller.FastScroller

/**
 * 动画监听器。mode 0 在 Snackbar 动画结束后回调；其余在 FastScroller 滚动条动画结束或取消后隐藏滚动条并清空动画引用。
 */
class TransientAnimatorListener(
    val target: Any,
    val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The target's type must match mode: 0 needs a BaseTransientBottomBar, every other mode a
        // FastScroller, or the cast throws.
        when (mode) {
            0 -> { val snackbar = target as BaseTransientBottomBar<*>; snackbar.d() }
            else -> {
                super.onAnimationEnd(animation)
                val fastScroller = target as FastScroller; fastScroller.mScrollbar.visibility = View.INVISIBLE; fastScroller.mScrollbarAnimator = null
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            1 -> {
                super.onAnimationCancel(animation)
                // A cancelled animator also reports its end, so mode 1 runs this hide twice. On
                // cancel, mode 0 only calls super.
                val fastScroller = target as FastScroller; fastScroller.mScrollbar.visibility = View.INVISIBLE; fastScroller.mScrollbarAnimator = null
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
