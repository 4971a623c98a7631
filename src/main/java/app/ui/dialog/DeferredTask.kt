package app.ui.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import app.identity.BundleLogger
import io.legado.app.lib.prefs.MultiSelectListPreferenceDialog
import safety.ClassSafetyGuard
import theme.ThemeColorHelper

/**
 * 按 [kind] 执行对应的延迟操作，[first] 和 [second] 为该操作的参数。
 */
class DeferredTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        // Kind 0 logs a bundle and kind 1 tints dialog buttons. Any other kind forwards a
        // strict-mode violation.
        when (kind) {
            1 -> {
                // (dialog, preference dialog): tint the dialog buttons
                val dialog = first as AlertDialog
                val preferenceDialog = second as MultiSelectListPreferenceDialog
                // getButton returns null for a button the dialog lacks, and that button is
                // skipped.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                    ThemeColorHelper.accentColor(preferenceDialog)
                )
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                    ThemeColorHelper.accentColor(preferenceDialog)
                )
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(
                    ThemeColorHelper.accentColor(preferenceDialog)
                )
            }
            0 -> {
                // (name, bundle) -> BundleLogger.log(bundle, name)
                val eventName = first as String?
                val bundle = second as Bundle?
                if (!ClassSafetyGuard.isDisabled(BundleReporter::class.java)) {
                    try {
                        BundleLogger(com.facebook.c_2.a(), null).log(bundle, eventName)
                    } catch (t: Throwable) {
                        ClassSafetyGuard.handleThrowable(BundleReporter::class.java, t)
                    }
                }
            }
            else -> {
                // (policy, violation) -> FragmentStrictMode.b(policy, violation)
                FragmentStrictMode.b(
                    first as FragmentStrictMode.Policy,
                    second as Violation
                )
            }
        }
    }
}
