/*
 * On each frame, multiplies slider.q and slider.r_2 by the animated value. The truncated results
 * are set as the bounds of slider.o and passed to BaseSlider.a with slider.p when that is set,
 * then the slider is redrawn.
 */
package app.slider

import android.animation.ValueAnimator
import animation.NonNullValueAnimator
import com.litao.slider.BaseSlider

class SliderAnimationListener(
    val animator: NonNullValueAnimator,
    val slider: BaseSlider<out BaseSlider<*>>
) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val f = animator.animatedValue.toString().toFloat()
        // For q = 40, r_2 = 20 and a value of 0.5, the bounds are 20 by 10; toInt truncates any
        // fraction.
        val w = (slider.q * f).toInt()
        val h = (slider.r_2 * f).toInt()
        slider.o.setBounds(0, 0, w, h)
        slider.p?.let {
            BaseSlider.a(
                it,
                w,
                h
            )
        }
        slider.postInvalidate()
    }
}
