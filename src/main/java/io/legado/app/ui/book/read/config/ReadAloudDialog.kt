/*
 * Full-width dialog whose labels are wired to listener objects and whose seek bar sets the stop
 * timer. The timer value goes both to the ttsTimer preference and to TTSReadAloudService as a
 * setTimer intent. Payloads of EVENT_STATE and EVENT_PROGRESS are passed to LambdaAdapter and
 * ActionLambda. updateView labels the play button from BaseReadAloudService.pause and posts more
 * work to the timer bar.
 */
package io.legado.app.ui.book.read.config

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.g_2
import app.ui.callbacks2.ActionLambda
import app.ui.callbacks2.LambdaAdapter
import com.google.android.material.search.SearchActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.service.BaseReadAloudService
import io.legado.app.service.TTSReadAloudService
import io.legado.app.ui.association.ActionClickListener
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.ui.association.MenuClickListener
import io.legado.app.ui.association.MultiActionClickListener2
import io.legado.app.ui.association.SwitchClickListener2
import io.legado.app.utils.observeEvent
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Read-aloud panel: play/pause, stop, the reader's menu, settings, close (stops speech) and exit
 * the reader; speech progress through the chapter and the stop timer.
 */
class ReadAloudDialog : BaseDialogFragment(R.layout.dialog_read_aloud) {

    val binding by viewBinding(DialogReadAloudBinding::bind)

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this widens it to the screen width and keeps its height
        // to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvPlayPause.setOnClickListener(MenuClickListener(this, 9))
        binding.tvStop.setOnClickListener(ActionClickListener(this, 8))
        binding.tvMenu.setOnClickListener(ActivityActionClickListener(this, 6))
        binding.tvSetting.setOnClickListener(SwitchClickListener2(this, 7))
        binding.tvClose.setOnClickListener(SearchActionClickListener(this, 7))
        binding.tvExit.setOnClickListener(MultiActionClickListener2(this, 6))
        binding.timerBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            // Only the thumb's release is handled, so a drag sends one update, not one per step.
            // Progress 30 stores 30 and sends minute 30.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                putPrefInt("ttsTimer", seekBar.progress)
                // startService delivers the intent to the running service, or starts the service
                // first.
                requireContext().startService(Intent(requireContext(), TTSReadAloudService::class.java)
                    .setAction("setTimer").putExtra("minute", seekBar.progress))
            }
        })
        updateView()
    }

    override fun observeEvents() {
        observeEvent<Int>(BaseReadAloudService.EVENT_STATE) { LambdaAdapter(this, 9).invoke(it) }
        observeEvent<Int>(BaseReadAloudService.EVENT_PROGRESS) { ActionLambda(this, 8).invoke(it) }
    }

    fun updateView() {
        // The label names the state opposite to the current one: 播放 while paused, 暂停 while
        // playing.
        binding.tvPlayPause.text = if (BaseReadAloudService.pause) "播放" else "暂停"
        // post puts the work on the timer bar's UI-thread queue instead of running it now.
        binding.timerBar.post(g_2(this, 6))
    }

    interface CallBack {
        fun onMenuClick()
        fun stopReadAloud()
        fun finish()
    }

}
