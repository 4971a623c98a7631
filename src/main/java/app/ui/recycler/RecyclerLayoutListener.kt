/*
 * Forwards layout changes of one view to a RecyclerItemCallback. The callback runs only when at
 * least one of the four bounds differs from its old value and the changed view is the callback's
 * targetView.
 */
package app.ui.recycler

import android.view.View
import io.legado.app.ui.widget.recycler.RecyclerItemCallback

/**
 * 布局尺寸变化监听器。当被监听视图尺寸变化时以新高度触发回调。
 */
class RecyclerLayoutListener(
    val recyclerView: RecyclerItemCallback
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (oldLeft != left || oldRight != right || oldTop != top || oldBottom != bottom) {
            if (v == recyclerView.targetView) {
                val newSb = StringBuilder().append("onLayoutChange:new: ").append(left).append(" ").append(top).append(" ").append(right).append(" ").append(bottom).toString()
                val oldSb = StringBuilder().append("onLayoutChange:old: ").append(oldLeft).append(" ").append(oldTop).append(" ").append(oldRight).append(" ").append(oldBottom).toString()
                // Height is bottom minus top. For example, top 0 and bottom 480 give 480. A move
                // that keeps the size still calls back with the same height.
                recyclerView.onHeightChanged(bottom - top)
            }
        }
    }
}
