package io.legado.app.ui.book.tag

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import io.legado.app.utils.DensityUtils

/** Clips a view to a rounded rectangle; radius is in dp. */
class RoundOutlineProvider(view: View, radius: Int) : ViewOutlineProvider() {

    private val radiusPx = DensityUtils.dp2px(view.context, radius.toFloat()).toFloat()

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
    }
}
