/*
 * Runs as a Runnable: for kind 0 it sets the SmoothCheckBox's tickDrawing to true and posts a
 * redraw. Other kinds do nothing.
 */
package app.ui.actions

import io.legado.app.ui.widget.checkbox.SmoothCheckBox

class RunnableDispatcher(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val this_ = target as SmoothCheckBox
                this_.tickDrawing = true
                this_.postInvalidate()
            }
        }
    }
}
