package io.legado.app.ui.widget.recycler

import android.view.View

/**
 * Follows the height of [targetView]: [onHeightChanged] gets each new height.
 */
interface RecyclerItemCallback {
    val targetView: View
    fun onHeightChanged(height: Int)
}
