package io.legado.app.model.analyzeRule

import io.legado.app.lib.dialogs.AlertBuilder

/**
 * Alert bodies; kind 7 gives the alert its OK button.
 */
class AlertCallbackDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        when (kind) {
            7 -> builder.positiveButton(android.R.string.ok)
        }
    }
}
