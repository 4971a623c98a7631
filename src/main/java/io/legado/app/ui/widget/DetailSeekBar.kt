/*
 * Inflates a seek bar layout into this frame and registers itself as that bar's change listener in
 * init, so progress changes pass through onProgressChanged on their way to the onChanged lambda.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import io.legado.app.databinding.ViewDetailSeekBarBinding

/**
 * SeekBar that reports each progress the user sets through onChanged.
 */
class DetailSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    val binding = ViewDetailSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    var onChanged: ((Int) -> Unit)? = null

    init {
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Changes made from code arrive with fromUser false and are dropped, so setting progress
        // programmatically never calls back. While onChanged is null, every change is dropped.
        if (fromUser) onChanged?.invoke(progress)
    }

    /**
     * Touch start and stop are ignored, so progress is reported on each move rather than once on
     * release.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
