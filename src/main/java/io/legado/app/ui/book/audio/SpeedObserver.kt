package io.legado.app.ui.book.audio

import androidx.lifecycle.Observer

/** Shows the posted "audioSpeed" value in the speed popup. */
class SpeedObserver(private val popup: SpeedPopup) : Observer<Float> {
    override fun onChanged(value: Float) {
        popup.speed = value
        popup.updateSpeedText(value)
    }
}
