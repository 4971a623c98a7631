package io.legado.app.ui.widget.checkbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.ui.actions.ClickDispatcher
import io.legado.app.R
import io.legado.app.utils.getCompatColor

/**
 * A round check box: clicking shrinks the white centre to show the checked colour, then draws the
 * tick (ClickDispatcher kind 0 runs the animators).
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var checked = false
    var tickDrawing = false
    var drewDistance = 0f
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
        setOnClickListener(ClickDispatcher(this, 0))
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
            fun mix(shift: Int): Int {
                val start = startColor shr shift and 0xFF
                val end = endColor shr shift and 0xFF
                return (start + (end - start) * fraction).toInt()
            }
            return Color.argb(mix(24), mix(16), mix(8), mix(0))
        }
    }
}
