package io.legado.app.ui.widget.recycler

import app.ui.recycler.RecyclerLayoutListener

/**
 * Reports every change of the callback's target view bounds to it, from creation on.
 */
class RecyclerItemAdapter(callback: RecyclerItemCallback) {
    init {
        callback.targetView.addOnLayoutChangeListener(RecyclerLayoutListener(callback))
    }
}
