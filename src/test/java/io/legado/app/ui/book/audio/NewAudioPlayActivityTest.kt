/*
 * Drives the audio player end to end under Robolectric against ReplacementServer. Each test
 * reaches NewAudioPlayActivity the way a user does: main screen, bookstore, the 听小说 tab, the album
 * row, its detail screen and read. It then taps controls and checks shared state in
 * AppModelHolder, AudioRewardState, the database and preferences. One AudioPlayService is built
 * per test, and idle hands it every service intent the UI starts, except play requests, which are
 * only recorded in played in order. Setup sets the free time to 1800 and starts the server;
 * teardown stops the server.
 */
package io.legado.app.ui.book.audio

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.litao.slider.NiftySlider
import app.ads.reward.AudioRewardState
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookChapter
import io.legado.app.model.AppModelHolder
import io.legado.app.service.AudioPlayService
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.ting.TingFragment
import io.legado.app.utils.getPrefInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewAudioPlayActivityTest {

    /**
     * A getter rather than a stored value, so each use sees the application Robolectric set up for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: AudioPlayService
    private lateinit var chapters: List<BookChapter>
    /**
     * Chapter URLs of play requests in the order idle saw them; the tests compare them with
     * chapters by index.
     */
    private val played = ArrayList<String>()

    @Before
    fun loadAlbum() {
        ReplacementServer.start()
        // The free time is global state, so it is reset before each test;
        // withNoFreeTimeLeftPlayShowsTheRewardDialog sets it to 0 itself.
        AudioRewardState.remainTime = 1800
        // Created without a start command; idle later passes it the intents the UI starts.
        service = Robolectric.buildService(AudioPlayService::class.java).create().get()
    }

    @After
    fun stop() = ReplacementServer.stop()

    /**
     * Hands the intents the player sent to the service, as Android would, and runs the main loop.
     * A play request is only recorded: under Robolectric the service's player renders a whole
     * track at once and moves on through the album at its own pace.
     */
    private fun idle(until: () -> Boolean = { true }) {
        // Polls for at most 15 seconds and then returns even if until is still false, so a timeout
        // shows up only in the caller's later assertions.
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            while (true) {
                // Drains every pending startService intent before idling. nextStartedService
                // removes each intent it returns, so none is handled twice.
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.action == "play") played.add(intent.getStringExtra("url")!!)
                else service.onStartCommand(intent, 0, 0)
            }
            // Idling after the drain lets work posted while handling the intents run before until
            // is checked. The 50 ms sleep between rounds gives background threads time to post
            // more.
            shadowOf(Looper.getMainLooper()).idle()
            if (until() || System.currentTimeMillis() > deadline) return
            Thread.sleep(50)
        }
    }

    /**
     * Lists a view and all its descendants in pre-order, so a TextView can be found by its text
     * anywhere in the tree.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Robolectric does not lay views out on its own. Measuring at exactly 1080 by 20000 gives a
     * long list room to create views for its rows.
     */
    private fun layOut(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 20000)
    }

    /** Bookstore tab -> 听小说 -> the album -> its play view, as a user goes; the player it starts. */
    private fun open(): NewAudioPlayActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Moves the main pager straight to index 3 without animation; single() below fails unless
        // exactly one BookstoreTabFragment is then attached.
        main.binding.viewPager.setCurrentItem(3, false)
        idle()
        val store = main.supportFragmentManager.fragments.filterIsInstance<BookstoreTabFragment>().single()
        // The bookstore's tabs load asynchronously, so the tab is looked up by its name only after
        // modes is filled.
        idle { store.modes.isNotEmpty() }
        store.binding.viewPager.setCurrentItem(store.modes.indexOfFirst { it.tabName == "听小说" }, false)
        idle { store.childFragmentManager.fragments.any { it is TingFragment } }
        val ting = store.childFragmentManager.fragments.filterIsInstance<TingFragment>().single()
        var album: View? = null
        idle {
            // The layout is repeated on every poll, because the album's row only gets a view after
            // the data arrives and the list is laid out again.
            layOut(ting.requireView())
            album = views(ting.requireView()).firstOrNull { (it as? TextView)?.text == "山河旧梦 有声版" }
            album != null
        }
        // If the album is missing, the failure message lists every text in the tree.
        assertTrue(views(ting.requireView()).mapNotNull { (it as? TextView)?.text }.toString(), album != null)
        (album!!.parent as View).performClick()
        val detailIntent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(AudioBookInfoActivity::class.java, detailIntent).setup().get()
        // The chapters loaded by the detail screen are kept so tests can compare played URLs with
        // them by index.
        idle { detail.viewModel.chaptersLiveData.value?.isNotEmpty() == true }
        chapters = detail.viewModel.chaptersLiveData.value!!
        detail.binding.tvRead.performClick()
        // Tapping read starts the player only after asynchronous work, so the test waits until an
        // activity start is pending.
        idle { shadowOf(detail).peekNextStartedActivity() != null }
        val intent = shadowOf(detail).nextStartedActivity
        return Robolectric.buildActivity(NewAudioPlayActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsTheAlbumPausesSkipsAndSavesTheTimer() {
        val activity = open()
        idle { played.isNotEmpty() }
        assertEquals("山河旧梦 有声版", activity.binding.tvResName.text.toString())
        // Opening the player must send exactly one play request, for chapter 0.
        assertEquals(listOf(chapters[0].url), played)
        assertEquals(1, AppModelHolder.status)

        // the free time counts down while the track plays
        val free = activity.binding.tvFreeTime.text.toString()
        // Advancing the main looper's clock by three seconds runs the countdown. The label must
        // then show the remaining seconds as mm:ss; for example, 1797 seconds formats as 29:57.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val left = AudioRewardState.remainTime
        assertEquals("%02d:%02d".format(left / 60, left % 60), activity.binding.tvFreeTime.text.toString())
        // This is a string comparison, and it orders like the times because both values are
        // zero-padded to the same mm:ss width.
        assertTrue(activity.binding.tvFreeTime.text.toString() < free)

        activity.binding.ivPlay.performClick()
        idle()
        // Tapping play while playing must change status from 1 to 3.
        assertEquals(3, AppModelHolder.status)

        // Next must send a second play request, for chapter 1, set status back to 1 and move the
        // book's durChapterIndex to 1.
        activity.binding.ivNext.performClick()
        idle { played.size == 2 }
        assertEquals(chapters[1].url, played[1])
        assertEquals(1, AppModelHolder.status)
        assertEquals(1, AppModelHolder.book!!.durChapterIndex)

        activity.binding.ivClock.performClick()
        idle()
        // The timer dialog's list is measured and laid out by hand so that a holder exists at
        // position 3. Tapping it must store 3 under dingShi and show 30m.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_rv)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(3, app.getPrefInt("dingShi", 0))
        assertEquals("30m", activity.binding.tvClock.text.toString())
    }

    @Test
    fun withNoFreeTimeLeftPlayShowsTheRewardDialog() {
        val activity = open()
        idle { played.isNotEmpty() }
        // With no free time left, tapping play must leave status at 1 and show the reward dialog.
        // Its message counts 3 minus rewardNum.
        AudioRewardState.remainTime = 0
        activity.binding.ivPlay.performClick()
        idle()
        assertEquals(1, AppModelHolder.status)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(
            app.getString(R.string.look_video_today_free, 3 - AudioRewardState.rewardNum),
            dialog.findViewById<TextView>(R.id.tv_msg).text.toString()
        )
    }

    @Test
    fun showsTheAlbumsCover() {
        val activity = open()
        // the layout's default is a shape; the album's cover is the server's PNG
        idle { activity.binding.ivCover.drawable is BitmapDrawable }
        assertTrue(activity.binding.ivCover.drawable is BitmapDrawable)
    }

    @Test
    fun theTitleBarsVipOpensTheRewardDialogAndShareTheShareSheet() {
        val activity = open()
        idle { played.isNotEmpty() }
        val bar = activity.binding.playTitleBar
        // Both title bar buttons must be visible before they are tapped.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(bar.vipButton.visibility, bar.shareButton.visibility))
        bar.vipButton.performClick()
        idle()
        assertEquals(app.getString(R.string.look_video_today_free, 3 - AudioRewardState.rewardNum),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_msg).text.toString())
        bar.shareButton.performClick()
        // Share must start a chooser that wraps an intent whose EXTRA_TEXT is the album name.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("山河旧梦 有声版", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun collectAddsTheAlbumToTheShelfAndAgainAsksThenTakesItOff() {
        val activity = open()
        idle { played.isNotEmpty() }
        activity.binding.ivCollect.performClick()
        // Both the book's shelf flag and the button state are awaited, since the shelf write and
        // the UI update happen asynchronously.
        idle { AppModelHolder.book!!.inBookshelf && activity.binding.ivCollect.isSelected }
        assertTrue(appDb.bookDao.getBook(AppModelHolder.book!!.bookUrl)!!.inBookshelf)
        assertTrue(activity.binding.ivCollect.isSelected)
        // A second tap asks for confirmation, and only the dialog's positive button takes the book
        // off the shelf.
        activity.binding.ivCollect.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { !activity.binding.ivCollect.isSelected }
        assertFalse(appDb.bookDao.getBook(AppModelHolder.book!!.bookUrl)!!.inBookshelf)
    }

    @Test
    fun theSpeedSliderRunsOverTheSpeedsItsLabelShows() {
        val activity = open()
        idle { played.isNotEmpty() }
        activity.binding.tvSpeed.performClick()
        idle()
        val popup = ShadowDialog.getLatestDialog()
        val slider = popup.findViewById<NiftySlider>(R.id.playback_speed_view)
        assertEquals(1.0f, slider.value, 1e-5f)
        // the user drags the slider to its end
        val x = (slider.width - slider.paddingRight).toFloat()
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make a tap rather than a drag.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, slider.height / 2f, 0))
        }
        idle { activity.binding.tvSpeed.text.toString() == "2.0" }
        assertEquals("2.0", activity.binding.tvSpeed.text.toString())
        assertEquals(app.getString(R.string.playback_speed) + "2.0x",
            popup.findViewById<TextView>(R.id.title_tv).text.toString())
    }
}
