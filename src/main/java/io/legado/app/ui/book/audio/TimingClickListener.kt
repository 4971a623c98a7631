/*
 * Turns a click on a timer-popup row into a sleep-timer setting. The row's text is looked up in
 * the popup's timeOptions, and its index picks how the minutes are found; the index is then saved
 * under "dingShi" and the popup closes. The last option instead opens the custom popup and saves
 * nothing.
 */
package io.legado.app.ui.book.audio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.model.AppModelHolder
import io.legado.app.utils.putPrefInt

/** A row of the timer popup: saves the choice, sets the sleep timer or opens the custom one. */
class TimingClickListener(
    private val popup: TimingPopup,
    private val holder: RecyclerView.ViewHolder,
    private val item: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = popup.timeOptions.indexOf(item)
        when (position) {
            0 -> AppModelHolder.setTimer(0)
            // Rounds the popup's curTotalTime in milliseconds up to whole minutes: 61000 gives
            // (61000 + 59999) / 60000 = 2.
            1 -> AppModelHolder.setTimer((popup.curTotalTime + 59999) / 60000)
            popup.timeOptions.lastIndex -> {
                popup.dismiss()
                CustomTimingPopup(holder.itemView.context).show()
                return
            }
            else -> AppModelHolder.setTimer(item.removeSuffix("分钟").toInt())
        }
        // Only branches that set a timer reach this, because the custom branch returns first.
        v.context.putPrefInt("dingShi", position)
        popup.dismiss()
    }
}
