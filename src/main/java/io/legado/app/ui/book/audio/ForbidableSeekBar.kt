/*
 * A SeekBar whose touch input can be switched off; progress set from code still works because only
 * onTouchEvent is overridden.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar

/** A seek bar whose dragging can be turned off with [setCanSeek]. */
open class ForbidableSeekBar(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : SeekBar(context, attrs, defStyleAttr) {

    private var canSeek = true

    open fun setCanSeek(_canSeek: Boolean) {
        canSeek = _canSeek
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While seeking is off, the event is reported as unhandled and never reaches SeekBar, so
        // no drag or tap moves the thumb.
        return canSeek && super.onTouchEvent(event)
    }
}
