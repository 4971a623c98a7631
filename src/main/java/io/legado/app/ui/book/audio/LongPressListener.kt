package io.legado.app.ui.book.audio

import android.view.View
import io.legado.app.model.AppModelHolder

/** A long press on the play button stops playback. */
class LongPressListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        AppModelHolder.stop()
        return true
    }
}
