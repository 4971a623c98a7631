package app.ui.callbacks

import io.legado.app.ui.widget.anima.RotateLoading

/**
 * Runs the action chosen by kind on target. Target must have the type that kind casts it to, or
 * run throws ClassCastException.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as RotateLoading).startLoading()
        }
    }
}
