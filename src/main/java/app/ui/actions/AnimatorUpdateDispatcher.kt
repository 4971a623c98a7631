/*
 * Applies each frame of a ValueAnimator to a SmoothCheckBox when kind is 0. The animated float
 * sets scaleVal, and getGradientColor, weighted by 1 - f, sets the floor color between the
 * unchecked and checked colors. A redraw is then posted. Other kinds do nothing.
 */
package app.ui.actions

import android.animation.ValueAnimator
import android.view.View

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

class AnimatorUpdateDispatcher(private val view: View, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val this_ = view as SmoothCheckBox
                val f = animation.animatedValue as Float
                this_.scaleVal = f
                this_.floorColor = SmoothCheckBox.Companion.getGradientColor(
                    1 - f,
                    this_.uncheckedColor,
                    this_.checkedColor
                )
                this_.postInvalidate()
            }
        }
    }
}
