/*
 * Feeds each animated float into the check box's floorScale and posts a redraw, doing exactly what
 * CheckBoxFadeListener does.
 */
package app.ui.actions

import android.animation.ValueAnimator

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

class CheckBoxValueListener(private val checkBox: SmoothCheckBox) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        checkBox.floorScale =
            animation.animatedValue as Float
        checkBox.postInvalidate()
    }
}
