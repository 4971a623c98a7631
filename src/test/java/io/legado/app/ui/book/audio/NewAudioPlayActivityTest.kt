package io.legado.app.ui.book.audio

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.reward.AudioRewardState
import app.network.XimalayaClient
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.model.AppModelHolder
import io.legado.app.model.webBook.WebBook
import io.legado.app.service.AudioPlayService
import io.legado.app.utils.getPrefInt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewAudioPlayActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: AudioPlayService
    private lateinit var book: Book
    private lateinit var chapters: List<BookChapter>
    private val played = ArrayList<String>()

    @Before
    fun loadAlbum() {
        ReplacementServer.start()
        AudioRewardState.remainTime = 1800
        val source = BookSource(bookSourceUrl = "https://www.ximalaya.com")
        book = WebBook.getBookInfoAwait(source, Book(bookUrl = XimalayaClient.getTrackListUrl("5001")))
        chapters = WebBook.getChapterListAwait(source, book)
        appDb.bookDao.insert(book)
        appDb.bookChapterDao.insert(*chapters.toTypedArray())
        service = Robolectric.buildService(AudioPlayService::class.java).create().get()
    }

    @After
    fun stop() = ReplacementServer.stop()

    /** Hands the intents the player sent to the service, as Android would, and runs the main loop. */
    private fun idle(until: () -> Boolean = { true }) {
        repeat(100) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.action == "play") played.add(intent.getStringExtra("url")!!)
                service.onStartCommand(intent, 0, 0)
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun open(): NewAudioPlayActivity {
        val intent = Intent(app, NewAudioPlayActivity::class.java).putExtra("bookUrl", book.bookUrl)
        return Robolectric.buildActivity(NewAudioPlayActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsTheAlbumPausesSkipsAndSavesTheTimer() {
        val activity = open()
        idle { played.isNotEmpty() }
        assertEquals("山河旧梦 有声版", activity.binding.tvResName.text.toString())
        assertEquals(listOf(chapters[0].url), played)
        assertEquals(1, AppModelHolder.status)

        activity.binding.ivPlay.performClick()
        idle()
        assertEquals(3, AppModelHolder.status)

        activity.binding.ivNext.performClick()
        idle { played.size == 2 && AppModelHolder.status == 1 }
        assertEquals(chapters[1].url, played[1])
        assertEquals(1, AppModelHolder.status)
        assertEquals(1, AppModelHolder.book!!.durChapterIndex)

        activity.binding.ivClock.performClick()
        idle()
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
}
