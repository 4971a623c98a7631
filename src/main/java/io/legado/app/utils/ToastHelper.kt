/*
 * Formats durations as Chinese day, hour, minute and second text, and routes toast requests from
 * fragments or contexts to the UI thread, where ToastRunnable builds, themes and shows a toast.
 * The shared currentToast lets each new request cancel or reuse the previous toast.
 */
package io.legado.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastHelper {

    /**
     * The toast that ToastRunnable reuses or replaces; it is cancelled before a replacement is
     * created.
     */
    var currentToast: Toast? = null
    var pendingToast: Toast? = null

    private const val MILLIS_PER_MINUTE: Long = 60000
    private const val MILLIS_PER_HOUR: Long = 3600000
    private const val MILLIS_PER_DAY: Long = 86400000

    /**
     * Whole minutes, truncated; anything under one minute gives 0, and 119999 ms gives 1.
     */
    fun toMinutes(millis: Long): Long {
        if (millis < MILLIS_PER_MINUTE) {
            return 0
        }
        return millis / MILLIS_PER_MINUTE
    }

    /**
     * Each unit is taken modulo the next larger one, so 90061000 ms gives 1天1小时1分钟1秒; zero units
     * are skipped and milliseconds below a second are dropped.
     */
    fun formatDuration(millis: Long): String {
        val days = millis / MILLIS_PER_DAY
        val remainingHoursAfterDays = millis % MILLIS_PER_DAY
        val hours = remainingHoursAfterDays / MILLIS_PER_HOUR
        val remainingMinutesAfterHours = millis % MILLIS_PER_HOUR
        val minutes = remainingMinutesAfterHours / MILLIS_PER_MINUTE
        val remainingSecondsAfterMinutes = millis % MILLIS_PER_MINUTE
        val seconds = remainingSecondsAfterMinutes / 1000

        val formattedDuration = buildString {
            if (days > 0) {
                append("${days}天")
            }
            if (hours > 0) {
                append("${hours}小时")
            }
            if (minutes > 0) {
                append("${minutes}分钟")
            }
            if (seconds > 0) {
                append("${seconds}秒")
            }
        }

        // Covers results under one second, including zero and negative input.
        return formattedDuration.ifBlank {
            "0秒"
        }
    }

    fun dismissError(throwable: Throwable) {
    }

    fun showFragmentShortToast(fragment: Fragment, msg: CharSequence) {
        // Uses the activity as the context, so this throws if the fragment is not attached.
        fragment.requireActivity().showToast(msg, Toast.LENGTH_SHORT)
    }

    fun showFragmentLongToast(fragment: Fragment, msg: String) {
        fragment.requireContext().showToast(msg, Toast.LENGTH_LONG)
    }

    fun showShortToast(ctx: Context, msg: CharSequence?) {
        ctx.showToast(msg, Toast.LENGTH_SHORT)
    }

    fun showResToast(res: Int, ctx: Context) {
        ctx.showToast(ctx.getString(res), Toast.LENGTH_SHORT)
    }

    fun showResToastInFragment(fragment: Fragment, res: Int) {
        showResToast(res, fragment.requireActivity())
    }

    @SuppressLint("InflateParams")
    fun Context.showToast(
        message: CharSequence?,
        duration: Int,
    ) {
        // Building and showing the toast is handed to ToastRunnable on the UI thread.
        runOnUiThread(ToastRunnable(this, message, duration))
    }

}
