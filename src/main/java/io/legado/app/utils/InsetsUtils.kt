package io.legado.app.utils

import androidx.core.view.WindowInsetsCompat

object InsetsUtils {

    /** Height of the navigation bar at the bottom, 0 when there is none. */
    fun bottomInset(insets: WindowInsetsCompat): Int =
        insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

}
