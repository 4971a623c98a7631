/*
 * State lives in public fields: a click flips checked first, then picks animators by the new state
 * and hands each to a listener object, with a runnable posted for when the checking animation
 * ends; onDraw paints from the fields alone, so a change shows once the view is invalidated.
 * Checking runs a shrink from 1 to 0 plus a 1, 0.8, 1 pulse; unchecking runs 0 to 1 plus the same
 * pulse.
 */
package io.legado.app.ui.widget.checkbox

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.ui.actions.AnimatorUpdateDispatcher
import app.ui.actions.CheckBoxFadeListener
import app.ui.actions.CheckBoxProgressListener
import app.ui.actions.CheckBoxValueListener
import app.ui.actions.RunnableDispatcher
import io.legado.app.R
import io.legado.app.utils.getCompatColor

/**
 * A round check box: clicking shrinks the white centre to show the checked colour, then draws the
 * tick.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var checked = false
    /**
     * The tick is drawn only while both this and checked are true; each click resets it to false.
     */
    var tickDrawing = false
    var drewDistance = 0f
    /**
     * Scale of the inner circle, whose full radius is 2 px short of the floor's: at 1 it leaves a
     * 2 px ring of floorColor, at 0 the floor shows whole.
     */
    var scaleVal = 1.0f
    var floorScale = 1.0f
    var animDuration = 300
    var checkedColor = context.getCompatColor(R.color.accent)
    var uncheckedColor = Color.WHITE
    var floorUncheckedColor = Color.parseColor("#DFDFDF")
    var floorColor = floorUncheckedColor

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPath = Path()

    init {
        setOnClickListener {
            val this_ = this
            this_.toggle()

            this_.tickDrawing = false
            this_.drewDistance = 0f
            if (this_.checked) {
                val animator = ValueAnimator.ofFloat(1.0f, 0f)
                // Division runs first on the Int: 300 gives 300 / 3 = 100, times 2 = 200 ms; 400
                // gives 133 * 2 = 266 ms.
                animator.duration = this_.animDuration / 3 * 2L
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(AnimatorUpdateDispatcher(this_, 0))
                animator.start()

                val animatorFill = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f)
                animatorFill.duration = this_.animDuration.toLong()
                animatorFill.interpolator = LinearInterpolator()
                animatorFill.addUpdateListener(CheckBoxValueListener(this_))
                animatorFill.start()

                // Posted after the full animDuration, when both checking animators (200 and 300 ms
                // at the default) are done.
                this_.postDelayed(RunnableDispatcher(this_, 0), this_.animDuration.toLong())
            } else {
                val animator = ValueAnimator.ofFloat(0f, 1.0f)
                animator.duration = this_.animDuration.toLong()
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(CheckBoxProgressListener(this_))
                animator.start()

                val animatorFill = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f)
                animatorFill.duration = this_.animDuration.toLong()
                animatorFill.interpolator = LinearInterpolator()
                animatorFill.addUpdateListener(CheckBoxFadeListener(this_))
                animatorFill.start()
            }
        }
    }

    fun toggle() {
        checked = !checked
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        paint.style = Paint.Style.FILL
        paint.color = floorColor
        canvas.drawCircle(cx, cy, radius * floorScale, paint)
        paint.color = uncheckedColor
        canvas.drawCircle(cx, cy, (radius - 2f) * scaleVal, paint)
        if (checked && tickDrawing) {
            tickPath.reset()
            // Tick points are fractions of the view size: a 100 x 100 view gives (27, 50), (43,
            // 66), (73, 36), stroked radius / 5 = 10 px wide.
            tickPath.moveTo(width * 0.27f, height * 0.5f)
            tickPath.lineTo(width * 0.43f, height * 0.66f)
            tickPath.lineTo(width * 0.73f, height * 0.36f)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = radius / 5f
            paint.color = uncheckedColor
            canvas.drawPath(tickPath, paint)
            drewDistance = width * 0.65f
        }
    }

    companion object {
        /** The colour [fraction] of the way from [startColor] to [endColor]. */
        fun getGradientColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Each 8-bit channel is masked after the shift, so sign extension of a high alpha does
            // not leak in; fraction 0.5 from 0xFFFFFFFF to 0xFF000000 gives 255 - 127.5 = 127 per
            // colour channel, so 0xFF7F7F7F.
            fun mix(shift: Int): Int {
                val start = startColor shr shift and 0xFF
                val end = endColor shr shift and 0xFF
                return (start + (end - start) * fraction).toInt()
            }
            return Color.argb(mix(24), mix(16), mix(8), mix(0))
        }
    }
}
