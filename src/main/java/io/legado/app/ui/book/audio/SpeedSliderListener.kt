package io.legado.app.ui.book.audio

import com.litao.slider.NiftySlider
import io.legado.app.model.AppModelHolder
import kotlin.math.roundToInt

/** Moves the playback speed in steps of 0.1 as the user drags the slider. */
class SpeedSliderListener(private val popup: SpeedPopup) : NiftySlider.OnValueChangeListener {
    override fun onValueChange(slider: NiftySlider, value: Float, fromUser: Boolean) {
        val speed = (value * 10).roundToInt() / 10f
        popup.updateSpeedText(speed)
        if (fromUser && !SpeedPopup.isFloatEqual(speed, popup.speed)) {
            popup.speed = speed
            AppModelHolder.adjustSpeed(speed)
        }
    }
}
