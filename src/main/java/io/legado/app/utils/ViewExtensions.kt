/*
 * The JvmName fixes the Java class name for these view helpers: visibility setters, list edge and
 * scroller colours, and keyboard hiding.
 */
@file:JvmName("ViewExtensionsKt")

package io.legado.app.utils

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EdgeEffect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView

/**
 * The no-argument forms write visibility only when it would change.
 */
fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * false hides with GONE, so the view gives up its layout space.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

/**
 * Mirror of visible(Boolean): true means GONE.
 */
fun View.gone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun RecyclerView.setEdgeEffectColor(color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            EdgeEffect(view.context).apply { setColor(color) }
    }
}

fun FastScrollRecyclerView.setFastScrollerColor(color: Int) {
    thumbPaint.color = color
    // invalidate redraws the list so the new thumb colour shows at once.
    invalidate()
}

fun View.hideSoftInput() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
