/*
 * explode samples a view's pixels on a 4 dp grid into particles and places them over that view in
 * this overlay's coordinates. It then runs an 800 ms animator that advances the explosion's
 * fraction and redraws. onDraw moves each particle along its random displacement, fades it out and
 * shrinks it by fraction. A finished explosion is removed from the shared list.
 */
package io.legado.app.ui.widget.anima.explosion_field

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.drawToBitmap
import kotlin.random.Random

/**
 * Overlay that breaks a view into coloured particles flying apart and fading out.
 */
class ExplosionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * x and y are the start position within this view, and dx and dy are the total displacement
     * reached when fraction is 1.
     */
    private class Particle(
        val x: Float, val y: Float, val dx: Float, val dy: Float,
        val color: Int, val radius: Float
    )

    private class Explosion(val particles: List<Particle>) {
        var fraction = 0f
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val explosions = mutableListOf<Explosion>()

    fun explode(view: View) {
        // A zero-size view has nothing to sample, and a bitmap of zero width or height cannot be
        // created.
        if (view.width == 0 || view.height == 0) return
        val bitmap = view.drawToBitmap(Bitmap.Config.ARGB_8888)
        val viewLoc = IntArray(2).also { view.getLocationInWindow(it) }
        val selfLoc = IntArray(2).also { getLocationInWindow(it) }
        // Subtracting the two window positions turns the source view's location into this view's
        // coordinates, so the particles start exactly over it.
        val left = (viewLoc[0] - selfLoc[0]).toFloat()
        val top = (viewLoc[1] - selfLoc[1]).toFloat()
        // Example: at density 2 the step is 8 px and samples sit at 4, 12, 20 and so on. A 100 by
        // 40 view then gives 12 by 5, which is 60 sample points.
        val step = resources.displayMetrics.density * 4
        // Each displacement axis is uniform in [-spread, spread), so the burst scales with the
        // larger side of the view.
        val spread = maxOf(view.width, view.height) / 2f
        val particles = mutableListOf<Particle>()
        var y = step / 2
        while (y < view.height) {
            var x = step / 2
            while (x < view.width) {
                val color = bitmap.getPixel(x.toInt(), y.toInt())
                // Pixels whose alpha byte is zero are fully transparent and give no particle.
                if (color ushr 24 != 0) {
                    particles += Particle(
                        left + x, top + y,
                        (Random.nextFloat() - 0.5f) * 2 * spread,
                        (Random.nextFloat() - 0.5f) * 2 * spread,
                        color, step / 2
                    )
                }
                x += step
            }
            y += step
        }
        // The bitmap can be recycled here because particles keep only colour ints.
        bitmap.recycle()
        val explosion = Explosion(particles)
        explosions += explosion
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            addUpdateListener {
                explosion.fraction = it.animatedValue as Float
                // The explosion leaves the list on the update that reaches 1, so finished bursts
                // stop being drawn.
                if (explosion.fraction >= 1f) explosions.remove(explosion)
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        explosions.forEach { explosion ->
            val f = explosion.fraction
            explosion.particles.forEach { p ->
                paint.color = p.color
                // Alpha is set after color because setting the colour overwrites alpha. It falls
                // linearly from the pixel's own alpha to 0.
                paint.alpha = ((1f - f) * (p.color ushr 24)).toInt()
                // Example: at fraction 0.5 a particle has moved half its displacement, has half
                // its alpha and has 0.75 of its radius. At the end the radius is half.
                canvas.drawCircle(p.x + p.dx * f, p.y + p.dy * f, p.radius * (1f - f / 2), paint)
            }
        }
    }
}
