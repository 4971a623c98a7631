/*
 * ValueAnimator subclass that narrows getAnimatedValue to a non-null Any for Kotlin callers.
 */
package animation

import android.animation.ValueAnimator

class NonNullValueAnimator : ValueAnimator() {
    override fun getAnimatedValue(): Any {
        return super.getAnimatedValue()
    }
}
