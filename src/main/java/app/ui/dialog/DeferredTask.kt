/*
 * Defers a dialog action as a Runnable whose integer kind selects what run() does with two untyped
 * arguments, cast only when it runs. Only kind 1 has an effect: it colors all three standard
 * AlertDialog buttons with the accent color taken from the preference dialog's context.
 */
package app.ui.dialog

import androidx.appcompat.app.AlertDialog
import io.legado.app.lib.prefs.MultiSelectListPreferenceDialog
import theme.ThemeColorHelper

/**
 * 按 [kind] 执行对应的延迟操作，[first] 和 [second] 为该操作的参数。
 */
class DeferredTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    /**
     * Any kind other than 1 matches no branch and returns without effect; for kind 1, arguments of
     * the wrong type throw ClassCastException here.
     */
    override fun run() {
        // Kind 1 tints dialog buttons.
        when (kind) {
            1 -> {
                // (dialog, preference dialog): tint the dialog buttons
                val dialog = first as AlertDialog
                val preferenceDialog = second as MultiSelectListPreferenceDialog
                // getButton returns null for a button the dialog lacks, so the safe call skips
                // that button instead of failing.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                    ThemeColorHelper.accentColor(preferenceDialog.requireContext())
                )
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ThemeColorHelper.accentColor(preferenceDialog.requireContext())
                )
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(
                    ThemeColorHelper.accentColor(preferenceDialog.requireContext())
                )
            }
        }
    }
}
