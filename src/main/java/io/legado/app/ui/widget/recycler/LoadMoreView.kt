package io.legado.app.ui.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import io.legado.app.utils.gone
import io.legado.app.utils.visible

/**
 * Footer of a paged list: a spinner while a page loads; hasMore turns false once the last page came.
 */
class LoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context).apply { isIndeterminate = true }

    var hasMore = true

    var isLoading = false
        private set

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressBar.gone()
    }

    fun startLoad() {
        isLoading = true
        progressBar.visible()
    }

    fun stopLoading() {
        isLoading = false
        progressBar.gone()
    }

    fun noMore() {
        hasMore = false
        stopLoading()
    }

    fun reset() {
        hasMore = true
        stopLoading()
    }
}
