package io.legado.app.utils

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import theme.ThemeColorHelper

object WindowUtils {

    /** Tints the buttons of a shown dialog with the accent colour. */
    fun applyStyle(dialog: AlertDialog) {
        val color = ThemeColorHelper.accentColor(dialog.context)
        for (which in intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)) {
            dialog.getButton(which)?.setTextColor(color)
        }
    }

}
