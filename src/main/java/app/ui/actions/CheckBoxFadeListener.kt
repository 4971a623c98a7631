/*
 * Copies each animated float from a ValueAnimator into the check box's floorScale, then posts a
 * redraw so the new scale is drawn.
 */
package app.ui.actions

import android.animation.ValueAnimator

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

class CheckBoxFadeListener(private val checkBox: SmoothCheckBox) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        checkBox.floorScale =
            animation.animatedValue as Float
        checkBox.postInvalidate()
    }
}
