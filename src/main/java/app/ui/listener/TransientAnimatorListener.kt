package app.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.legado.app.ui.widget.recycler.scroller.FastScroller

/**
 * 动画监听器。FastScroller 滚动条动画结束（mode 1 还有取消）后隐藏滚动条并清空动画引用。
 */
class TransientAnimatorListener(
    val target: Any,
    val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // The target must be a FastScroller, or the cast throws.
        when (mode) {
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
                // A cancelled animator also reports its end, so mode 1 runs this hide twice.
                val fastScroller = target as FastScroller; fastScroller.mScrollbar.visibility = View.INVISIBLE; fastScroller.mScrollbarAnimator = null
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
