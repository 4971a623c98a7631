/*
 * Serves as an update listener that branches on kind. A kind of 0 pushes the animated value into a
 * BaseSlider and redraws it. Any other kind applies the value to a MaterialShapeDrawable and to
 * the AppBarLayout's background, then notifies the bar's listeners.
 */
package app.slider

import android.animation.ValueAnimator
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.litao.slider.BaseSlider
import java.util.ArrayList

/**
 * kind 为 0 时驱动滑块动画，否则更新 AppBarLayout 的背景
 */
class AnimationUpdateAdapter(
    val view: View,
    val kind: Int,
    val target: Any
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // The animated value is converted through its string form, so any numeric animator
            // value is accepted here.
            0 -> {
                (view as BaseSlider<*>).q0 = (animator.animatedValue.toString().toFloat())
                (target as ValueAnimator).interpolator =
                    LinearOutSlowInInterpolator()
                BaseSlider.H(
                    view,
                    view.q0,
                    view.N
                )
                view.C()
                view.postInvalidate()
                view.R_10 = true
            }

            else -> {
                // This branch casts the value to Float directly, so the animator must produce
                // Float values.
                val f = animator.animatedValue as Float
                (target as MaterialShapeDrawable).l(f)
                val bg =
                    (view as AppBarLayout).v
                if (bg is MaterialShapeDrawable) {
                    bg.l(f)
                }
                for (g in view.r_2 as ArrayList<AppBarLayout.g_2>) g.onUpdate()
            }
        }
    }
}
