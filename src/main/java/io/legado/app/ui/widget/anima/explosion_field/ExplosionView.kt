package io.legado.app.ui.widget.anima.explosion_field

import android.content.Context
import android.view.View

/**
 * Plays a burst on a view: it swells, shrinks to nothing and fades out, then is set back.
 */
class ExplosionView(context: Context) : View(context) {

    fun explode(view: View) {
        view.animate().cancel()
        view.animate()
            .scaleX(1.2f).scaleY(1.2f)
            .setDuration(80)
            .withEndAction {
                view.animate()
                    .scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(DURATION)
                    .withEndAction {
                        view.scaleX = 1f
                        view.scaleY = 1f
                        view.alpha = 1f
                    }
            }
    }

    companion object {
        private const val DURATION = 150L
    }
}
