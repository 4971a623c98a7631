package io.legado.app.ui.book.audio

import com.litao.slider.NiftySlider
import io.legado.app.model.AppModelHolder

/** Applies the speed the slider settles on when the finger lifts. */
class SpeedSliderTouchListener(private val popup: SpeedPopup) : NiftySlider.OnSliderTouchListener {
    override fun onStartTacking(slider: NiftySlider) {}

    override fun onStopTacking(slider: NiftySlider) {
        AppModelHolder.adjustSpeed(popup.speed)
    }
}
