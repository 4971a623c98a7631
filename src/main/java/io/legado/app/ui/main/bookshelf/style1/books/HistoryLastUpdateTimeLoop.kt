package io.legado.app.ui.main.bookshelf.style1.books

import androidx.core.os.bundleOf
import io.legado.app.utils.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Refreshes the last update time of all items every 30 seconds while the screen is on. */
suspend fun CoroutineScope.lastUpdateTimeLoop(fragment: HistoryFragment) {
    while (this.isActive){
        if (DisplayUtils.isScreenOn()) {
            val adapter = fragment.adapter
            // The payload marks a partial change, so holders that handle it can redraw just the
            // update time.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, bundleOf(Pair("lastUpdateTime", null)))
        }
        // Cancelling the scope ends the loop at once, since delay is cancellable.
        delay(30000)
    }
}
