/*
 * Bottom popup that shows and changes audio playback speed. addInnerContent inflates the layout
 * into the popup container first, and onCreate then reads the binding, fills the title and slider
 * from speed, and subscribes to the sticky "audioSpeed" event so the latest posted speed is
 * delivered. Slider changes go to separate listener objects, and the content is padded above the
 * navigation bar.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.litao.slider.NiftySlider
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.DialogListenBooksPlaybackSpeedBinding
import io.legado.app.utils.InsetsUtils
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class SpeedPopup(context: Context) : BottomPopupView(context) {

    companion object {
        val DEFAULT_PROGRESS = 0
        /**
         * Equal when exactly the same or closer than 1e-5, so 1.1f and 1.1000001f count as equal.
         */
        fun isFloatEqual(f1: Float, f2: Float): Boolean {
            return f1 == f2 || abs(f1 - f2) < 1e-5
        }
    }

    /**
     * Set in addInnerContent; onCreate and updateSpeedText read it and need that call to have run.
     */
    private lateinit var binding: DialogListenBooksPlaybackSpeedBinding
    private lateinit var slider: NiftySlider
    /**
     * Set this before the popup is shown to choose the starting text and slider value.
     */
    var speed = 1.0f

    override fun addInnerContent() {
        binding = DialogListenBooksPlaybackSpeedBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, bottomPopupContainer, false
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun onCreate() {

        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        slider = binding.playbackSpeedView
        updateSpeedText(speed)
        slider.setValue(speed)
        // Sticky, so a speed posted before the popup opened is still delivered; the observation is
        // bound to this popup's lifecycle.
        LiveEventBus.get("audioSpeed", Float::class.javaObjectType).observeSticky(this, SpeedObserver(this))

        slider.addOnValueChangeListener(SpeedSliderListener(this))
        slider.addOnSliderTouchListener(SpeedSliderTouchListener(this))


        (activity as? BaseActivity<*>)?.window?.decorView?.let(ViewCompat::getRootWindowInsets)?.let(InsetsUtils::bottomInset)?.let { navigationHeight ->
            if (navigationHeight > 0) {
                // Only the bottom padding is replaced. If the host is not a BaseActivity or no
                // insets are available, nothing changes.
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    navigationHeight
                )
            }
        }
    }


    /**
     * 更新文本显示
     */
    fun updateSpeedText(progress: Float) {
        // The branch is chosen by the float's string form, so only exact one-decimal values from
        // 0.5 to 2.0 match. Any other value, such as 2.5f or 1.1000001f, shows "1.0x".
        binding.titleTv.text =
            context.getString(R.string.playback_speed) + when (progress.toString()) {
                "0.5" -> "0.5x"
                "0.6" -> "0.6x"
                "0.7" -> "0.7x"
                "0.8" -> "0.8x"
                "0.9" -> "0.9x"
                "1.0" -> "1.0x"
                "1.1" -> "1.1x"
                "1.2" -> "1.2x"
                "1.3" -> "1.3x"
                "1.4" -> "1.4x"
                "1.5" -> "1.5x"
                "1.6" -> "1.6x"
                "1.7" -> "1.7x"
                "1.8" -> "1.8x"
                "1.9" -> "1.9x"
                "2.0" -> "2.0x"
                else -> "1.0x"
            }

    }
}
