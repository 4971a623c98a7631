package io.legado.app.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.Menu
import android.widget.EditText
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import theme.ThemeColorHelper

/** Tints every item icon of the menu with the theme's accent colour. */
fun Menu.applyTint(context: Context): Menu {
    val color = ThemeColorHelper.accentColor(context)
    for (i in 0 until size()) {
        getItem(i).icon?.let { icon ->
            val wrapped = DrawableCompat.wrap(icon.mutate())
            DrawableCompat.setTint(wrapped, color)
            getItem(i).icon = wrapped
        }
    }
    return this
}

/** Tints the edit text's underline and cursor handles with [color]. */
fun EditText.applyTint(color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    highlightColor = color and 0x00FFFFFF or 0x66000000
}
