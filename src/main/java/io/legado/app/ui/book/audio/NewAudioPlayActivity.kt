/*
 * Runs the audio player screen: it binds the shared player model (AppModelHolder) to its views and
 * gates playback behind a rewarded free-time allowance for users who are not VIP. The model pushes
 * state to the screen through event-bus keys that observeEvents subscribes to, and the screen
 * sends user actions back to it. initData registers this activity as the model's activity, loads
 * the book through the view model and starts playback once loading succeeds. onDestroy undoes that
 * registration, and finish asks whether to shelve a book that is not yet in the bookshelf.
 */
package io.legado.app.ui.book.audio

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import dialog.ShapeAttributes
import com.lxj.xpopup.core.PopupInfo
import io.legado.app.R
import io.legado.app.ad.overseas.dialog.AudioRewardTipDialog
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.appDb
import io.legado.app.databinding.ActivityNewAudioPlayBinding
import io.legado.app.model.AppModelHolder
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.ui.association.ExportCallback
import io.legado.app.ui.association.SwitchClickListener2
import io.legado.app.ui.book.tag.RoundOutlineProvider
import io.legado.app.ui.book.toc.TocActivityResult
import io.legado.app.utils.InitManager
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.observeEvent
import io.legado.app.utils.observeEventSticky
import io.legado.app.utils.visible
import kotlinx.coroutines.cancelChildren
import app.ads.reward.AudioRewardState
import theme.ThemeStyle
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NewAudioPlayActivity :
    VMBaseActivity<ActivityNewAudioPlayBinding, NewAudioPlayViewModel>(toolBarTheme = ThemeStyle.Dark) {

    public override val viewModel by viewModels<NewAudioPlayViewModel>()

    override val binding by lazy {
        ActivityNewAudioPlayBinding.inflate(layoutInflater)
    }

    /**
     * Formats millisecond counts as elapsed time, so 125000 becomes "02:05"; the UTC zone keeps
     * the local offset from shifting the result.
     */
    val progressTimeFormat by lazy {
        SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /**
     * Registered as a field initializer, so it is in place before the activity starts. A null
     * result is ignored; otherwise the first value of the returned pair is passed to skipTo.
     */
    val tocLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(TocActivityResult()) {
            it?.let {
                AppModelHolder.skipTo(it.first)
            }
        }

    /**
     * Holds the most recently shown popup; each show method overwrites it.
     */
    var currentPopup: BasePopupView? = null

    var hasShownReward = false
    private var loadingAnimator: ObjectAnimator? = null
    val TAG = "NewAudioPlayActivity"

    companion object {
        /**
         * Sends an "audio_play" analytics event whose "action" attribute carries the given value.
         */
        fun trackEvent(action: String) {
            UmengHelper.sendEventWithAttr("audio_play", "action", action)
        }
    }

    fun logEnter(bookName: String?) {
        UmengHelper.sendEventWithAttr(
            "audio_play_enter",
            "bookName",
            bookName
        )
    }

    /**
     * Non-VIP users with no free time left get the reward dialog instead of a playback change; for
     * example, rewardNum 1 with remainTime 0 shows the dialog and leaves playback as it is.
     */
    fun togglePlayback() {
        if (
            !InitManager.vip &&
            AudioRewardState.rewardNum != 3 &&
            AudioRewardState.remainTime <= 0
        ) {
            showRewardTipDialog()
            return
        }
        val model = AppModelHolder
        // state 1: playing, 3: paused
        when (model.status) {
            // Status 1 pauses and status 3 resumes; any other status starts playback from scratch
            // with play().
            1 -> model.pause()
            3 -> model.resume()
            else -> model.play()
        }
    }

    /**
     * Like the speed and timing popups, it gets a shadow background and closes on an outside touch
     * or on back.
     */
    fun showRewardTipDialog() {
        val dialog = PopupInfo().apply {
            hasShadowBg = true
            isDismissOnTouchOutside = true
            isDismissOnBackPressed = true
        }
        val popup = AudioRewardTipDialog(
            this
        ).apply {
            popupInfo = dialog
        }
        currentPopup = popup
        popup.show()
    }

    fun showSpeedPopup() {
        val popup = PopupInfo().apply {
            hasShadowBg = true
            isDismissOnTouchOutside = true
            isDismissOnBackPressed = true
        }
        val window = SpeedPopup(this).apply {
            popupInfo = popup
        }
        currentPopup = window
        window.show()
    }

    fun showTimingPopup() {
        val p = PopupInfo().apply {
            hasShadowBg = true
            isDismissOnTouchOutside = true
            isDismissOnBackPressed = true
        }
        // Passes the seek bar maximum, which the "audioSize" event sets from the track length.
        val popup = TimingPopup(this, binding.playerProgress.max).apply {
            popupInfo = p
        }
        currentPopup = popup
        popup.show()
    }

    private fun refreshFloatView() {
        // The free-time view clTime is shown only to VIP users.
        val vip = InitManager.vip
        binding.clTime.visible(vip)
    }

    /** Shows the model's play state and the VIP float view again. */
    fun refreshPlayView() {
        binding.ivPlay.isSelected = AppModelHolder.status == 1
        refreshFloatView()
    }

    /**
     * Does nothing when no book is loaded.
     */
    private fun openToc() {
        AppModelHolder.book?.let {
            tocLauncher.launch(it.bookUrl)
        }
    }

    /**
     * Leaving the screen goes straight through when there is no book or the book is already
     * shelved. Otherwise it either asks to add the book or adds it without asking, depending on
     * the "showAddToShelfAlert" preference, which defaults to true.
     */
    override fun finish() {
        val book = AppModelHolder.book
        if (book == null) {
            super.finish()
            return
        }
        if (book.inBookshelf) {
            super.finish()
            return
        }
        val appContext = AppContextHolder.context
        val shouldShowAlert = appContext.getPrefBoolean("showAddToShelfAlert", true)
        if (shouldShowAlert) {
            val message = getString(R.string.add_to_bookshelf)
            ShapeAttributes.run {
                this@NewAudioPlayActivity.showMessageDialog(
                message,
                null,
                ExportCallback(2, this@NewAudioPlayActivity, book)
            )
            }
        } else {
            // Calls super.finish so the activity closes after the book is saved, without running
            // this override's checks again.
            viewModel.addBookToShelf { super.finish() }
        }
    }

    /** Takes the current book off the shelf, then shows it as not collected. */
    fun removeFromBookshelf() {
        val book = AppModelHolder.book ?: return
        // The shelf flag changes on the shared book object, so the view state is refreshed only
        // after the database update succeeds.
        viewModel.execute {
            book.inBookshelf = false
            appDb.bookDao.update(book)
        }.onSuccess {
            upCollectState()
        }
    }

    fun upCollectState() {
        binding.ivCollect.isSelected = AppModelHolder.book?.inBookshelf == true
    }

    /**
     * When the player is still playing (status 1) it is left running, so audio continues after the
     * screen closes; any other state is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingAnimator?.cancel()
        val model = AppModelHolder
        if (model.status != 1) {
            model.stop()
        }
        // The reference is cleared only if it still points here, so a newer player screen that has
        // already registered itself keeps its reference.
        if (model.activity == this) {
            model.activity = null
        }
        model.scope.coroutineContext.cancelChildren()
    }

    /**
     * VIP status may change while the screen is hidden, so the free-time view is re-evaluated on
     * every return.
     */
    override fun onResume() {
        super.onResume()
        refreshFloatView()
    }

    @SuppressLint("SetTextI18n")
    override fun observeEvents() {
        // Only a true value from the media button toggles playback.
        observeEvent<Boolean>("mediaButton") {
            if (it) togglePlayback()
        }
        // Sticky events replay their latest value, so a newly created screen shows the current
        // player state at once.
        observeEventSticky<Int>("audioState") { state ->
            binding.ivPlay.isSelected = state == 1
        }
        observeEventSticky<String>("audioSubTitle") {
            binding.tvChapterName.text = it
        }
        // The length arrives in milliseconds and becomes the seek bar maximum and the end-time
        // label.
        observeEventSticky<Int>("audioSize") { max ->
            binding.playerProgress.max = max
            binding.tvEndTime.text = progressTimeFormat.format(max.toLong())
        }
        observeEventSticky<Int>("audioProgress") { progress ->
            binding.playerProgress.progress = progress
            binding.tvStartTime.text = progressTimeFormat.format(progress.toLong())
        }
        observeEventSticky<Int>("audioBufferProgress") {
            binding.playerProgress.secondaryProgress = it
        }
        observeEventSticky<Float>("audioSpeed") {
            binding.tvSpeed.text = it.toString()
        }
        // The sleep timer value is shown in minutes, such as "15m", and the label is cleared when
        // it is zero or less.
        observeEventSticky<Int>("audioDs") { ds ->
            binding.tvClock.text = if (ds > 0) "${ds}m" else ""
        }
        observeEventSticky<Int>("reward_count_down") {
            // Int.MAX_VALUE means no countdown applies and hides the label. Other values are
            // seconds: 90 becomes 90000 ms and shows "01:30".
            if (it == Int.MAX_VALUE) {
                binding.tvFreeTime.visible(false)
            } else {
                binding.tvFreeTime.visible(true)
                binding.tvFreeTime.text = progressTimeFormat.format(it * 1000L)
            }
        }
        // When free time runs out, only non-VIP users are prompted to earn more.
        observeEvent<Int>("reward_over") {
            if (!InitManager.vip) {
                showRewardTipDialog()
            }
        }
        // After a reward is earned, the countdown restarts from the updated remaining time.
        observeEvent<Int>("audio_reward") {
            AppModelHolder.startRewardCountDown(AudioRewardState.remainTime)
        }
        observeEvent<Int>("audio_reward_free_today") {
            binding.tvFreeTime.visible(false)
        }
        observeEvent<String>("vip_change") {
            refreshFloatView()
        }
        observeEvent<String>("new_user_avoid_ad") {
            refreshFloatView()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val player = AppModelHolder
        // Registers this screen with the shared player; onDestroy clears it again.
        player.activity = this
        viewModel.loadingState.observe(this) {
            binding.ivLoading.visible(it)
        }
        viewModel.chapterState.observe(this) {
            binding.tvChapterName.text = it
        }
        viewModel.resNameState.observe(this) {
            binding.tvResName.text = it
        }
        viewModel.bookData.observe(this) { it.displayCover?.let(MultiCaseActionLambda(this, 4)) }
        viewModel.finishState.observe(this) {
            // Uses super.finish to close without the bookshelf prompt in the finish override.
            if (it) super.finish()
        }
        with(binding.ivCover) {
            // Rounds the cover to a radius of 10; any exception while setting the outline is
            // swallowed, and the cover keeps its square corners.
            try {
                this.clipToOutline = true
                this.outlineProvider = RoundOutlineProvider(this, 10)
            } catch (ignored: Exception) {
            }
        }
        with(binding.playTitleBar) {
            // Makes the title bar background transparent and tints its icons white over the player
            // background.
            viewBackground.alpha = 0f
            setTintColor(ContextCompat.getColor(this@NewAudioPlayActivity, R.color.skin_color_white))
            moreButton.visible(true)
            vipButton.visible(true)
        }
        // Spins the loading icon one full turn per second, repeating forever at a constant speed;
        // onDestroy cancels it.
        val animator =
            ObjectAnimator.ofFloat(
                binding.ivLoading,
                "rotation",
                0f,
                360f
            )
        animator.duration = 1000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        animator.start()
        loadingAnimator = animator

        binding.playTitleBar.leftIcon.setOnClickListener {
            finish()
        }
        binding.playTitleBar.vipButton.setOnClickListener {
            showRewardTipDialog()
        }
        binding.playTitleBar.shareButton.setOnClickListener {
            // Shares only the book name as plain text, and only when a book is loaded.
            val book = AppModelHolder.book
            if (book != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, book.name)
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        with(binding) {
            ivPlay.setOnClickListener {
                togglePlayback()
            }
            ivPlay.setOnLongClickListener(LongPressListener())
            ivNext.setOnClickListener {
                AppModelHolder.next()
            }
            ivPre.setOnClickListener {
                AppModelHolder.prev()
            }
            tvResName.setOnClickListener {
                openToc()
            }
            retreatContainer.setOnClickListener {
                AppModelHolder.retreat()
            }
            forwardContainer.setOnClickListener {
                AppModelHolder.forward()
            }
            playerProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // During a drag only the time label follows the thumb; the player is not moved
                // yet.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        tvStartTime.text = progressTimeFormat.format(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                // The seek is applied once, when the finger lifts, rather than on every drag step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    AppModelHolder.adjustProgress(seekBar.progress)
                }
            })
            ivChapter.setOnClickListener {
                openToc()
            }
            ivSpeed.setOnClickListener { showSpeedPopup() }
            tvSpeed.setOnClickListener { showSpeedPopup() }
            ivClock.setOnClickListener { showTimingPopup() }
            tvClock.setOnClickListener {
                showTimingPopup()
            }
            ivCollect.setOnClickListener {
                SwitchClickListener2(this@NewAudioPlayActivity, 2).onClick(it)
            }
            clTime.setOnFloatViewClickListener {
                this@NewAudioPlayActivity
            }
        }

        val model = viewModel
        // Playback starts only after the book has loaded successfully.
        model.execute {
            model.loadBook(intent, player)
        }.onSuccess {
            player.play()
        }
        // The daily reward state is loaded once if it has not been yet.
        if (!AudioRewardState.initialized) {
            AudioRewardState.refreshDailyState()
        }
        // Three or more rewards means no countdown is needed, so the sentinel value hides the
        // free-time label; otherwise counting resumes from the remaining time.
        if (AudioRewardState.rewardNum >= 3) {
            LiveEventBus.get<Int>("reward_count_down").post(Int.MAX_VALUE)
        } else {
            player.startRewardCountDown(AudioRewardState.remainTime)
        }

        // Back presses go through finish so the bookshelf prompt still applies.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }
}
