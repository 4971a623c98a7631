/*
 * Animator listener that makes the given RotateLoading visible as soon as the observed animation
 * starts; its other callbacks stay empty.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import io.legado.app.ui.widget.anima.RotateLoading

class LoadingStartListener(val loading: RotateLoading) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        loading.visibility = View.VISIBLE
    }
}
