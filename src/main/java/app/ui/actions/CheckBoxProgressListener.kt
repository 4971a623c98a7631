/*
 * On each animation frame, the animated float becomes the check box's scaleVal. getGradientColor
 * then recomputes floorColor from the checked and floor-unchecked colors at weight f, unlike the 1
 * - f weight in AnimatorUpdateDispatcher, and a redraw is posted.
 */
package app.ui.actions

import android.animation.ValueAnimator

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

class CheckBoxProgressListener(private val checkBox: SmoothCheckBox) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val f = animation.animatedValue as Float
        checkBox.scaleVal = f
        checkBox.floorColor = SmoothCheckBox.Companion.getGradientColor(
            f,
            checkBox.checkedColor,
            checkBox.floorUncheckedColor
        )
        checkBox.postInvalidate()
    }
}
