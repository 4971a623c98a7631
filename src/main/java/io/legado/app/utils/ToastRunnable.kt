/*
 * Builds or reuses the toast held in ToastHelper, colors its card and text from the current theme
 * background, sets the message and duration, then shows it; any failure is swallowed.
 */
package io.legado.app.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import theme.ThemeColorHelper

class ToastRunnable(
    val context: Context,
    val message: CharSequence?,
    val duration: Int,
) : () -> Unit {

    override fun invoke() {
        runCatching {
            ToastHelper.currentToast.let { toast ->
                if (toast == null || AppConfig.isCustomToast) {
                    // The previous toast is cancelled first so two toasts do not overlap.
                    ToastHelper.currentToast?.cancel()
                    ToastHelper.currentToast = Toast(this@ToastRunnable.context).apply {
                        view = (this@ToastRunnable.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                            .inflate(R.layout.view_toast, null, false)

                    }

                }
            }
            ToastHelper.currentToast?.view!!.run {
                findViewById<CardView>(R.id.cv_content).setCardBackgroundColor(
                    ThemeColorHelper.getBackgroundColor(this@ToastRunnable.context)
                )

                val isLightTheme =
                    ColorUtils.calculateLuminance(ThemeColorHelper.getBackgroundColor(this@ToastRunnable.context)) >= 0.5
                findViewById<TextView>(R.id.tv_text).run {
                    setTextColor(ThemeColorHelper.getTextColor(this@ToastRunnable.context, isLightTheme))
                    text = message
                }
            }
            ToastHelper.currentToast?.duration = duration
            ToastHelper.currentToast?.show()
        }.onFailure {
        }
    }
}
