package io.legado.app.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

object WindowBarUtils {

    /** Lets the content draw behind the system bars. */
    fun enableImmersiveMode(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /**
     * Colours the status bar, with dark icons when [lightBar], and keeps [bottomView] above the
     * navigation bar.
     */
    fun setStatusBarColor2(activity: Activity, color: Int, lightBar: Boolean, bottomView: View) {
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = color
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = lightBar
        val bottom = bottomView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(bottomView) { view, insets ->
            view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
    }

}
