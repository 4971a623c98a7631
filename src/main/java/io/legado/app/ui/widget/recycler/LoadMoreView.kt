/*
 * Footer view with a centred spinner and a centred text, both hidden at first, plus flags for the
 * caller. hasMore turns false on noMore, empty and showError and true again only on reset;
 * isLoading follows startLoad and stopLoading, which every other method goes through.
 */
package io.legado.app.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import io.legado.app.R
import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.utils.DensityUtils
import io.legado.app.utils.gone
import io.legado.app.utils.visible

/**
 * List footer: a spinner while a page loads, a text when there is nothing more or the load failed.
 */
class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val rotateLoading = RotateLoading(context)
    private val tvText = TextView(context)

    var hasMore = true
    var isLoading = false
        private set
    var errorMsg = ""

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // dp2px rounds to the nearest pixel: at density 2 the spinner is 48 px square with 24 px
        // of padding above and below.
        val size = DensityUtils.dp2px(context, 24f)
        val padding = DensityUtils.dp2px(context, 12f)
        setPadding(0, padding, 0, padding)
        addView(rotateLoading, LayoutParams(size, size, Gravity.CENTER))
        addView(tvText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        rotateLoading.hide()
        tvText.gone()
    }

    fun startLoad() {
        isLoading = true
        tvText.gone()
        rotateLoading.startLoading()
    }

    fun stopLoading() {
        isLoading = false
        rotateLoading.hide()
    }

    /**
     * Stops the spinner and hides the text, so the footer ends up blank.
     */
    fun noMore() {
        stopLoading()
        hasMore = false
        tvText.gone()
    }

    fun empty() {
        showText(context.getString(R.string.loading_empty))
    }

    /**
     * A null msg falls back to the loading_error string; whichever text is shown is kept in
     * errorMsg.
     */
    fun showError(msg: String? = null) {
        errorMsg = msg ?: context.getString(R.string.loading_error)
        showText(errorMsg)
    }

    fun reset() {
        stopLoading()
        hasMore = true
        tvText.gone()
    }

    private fun showText(text: String) {
        stopLoading()
        hasMore = false
        tvText.text = text
        tvText.visible()
    }

    /** The spinner with [text] beside it. */
    fun showLoading(text: String) {
        // startLoad hides the text, so the text must be set and shown after it.
        startLoad()
        tvText.text = text
        tvText.visible()
    }
}
