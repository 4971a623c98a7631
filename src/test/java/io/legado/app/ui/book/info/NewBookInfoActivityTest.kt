package io.legado.app.ui.book.info

import android.content.Intent
import android.os.Looper
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookActivity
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

@RunWith(RobolectricTestRunner::class)
class NewBookInfoActivityTest {

    private lateinit var base: String

    @Before
    fun startServer() {
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun showsTheBookFromTheApiReadsItAndAddsItToTheShelf() {
        val bookUrl = "$base/api/v1/book/detail?id=1001"
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", bookUrl)
        val activity = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.binding.nameText.text.toString() != "山河旧梦" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("山河旧梦", activity.binding.nameText.text.toString())
        assertEquals("林远", activity.binding.authorText.text.toString())
        assertEquals("第3章", activity.binding.latestText.text.toString())

        assertTrue(activity.binding.catalogBinding.root.height > 0)
        activity.binding.catalogBinding.root.performClick()
        var started: Intent? = null
        val opened = System.currentTimeMillis() + 5_000
        while (started == null && System.currentTimeMillis() < opened) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
        }
        assertFalse(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup().get()
        val read = System.currentTimeMillis() + 10_000
        while (reader.binding.readView.tvContent.text.isEmpty() && System.currentTimeMillis() < read) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("第1章", reader.binding.readView.tvTitle.text.toString())
        assertTrue(reader.binding.readView.tvContent.text.startsWith("山河旧梦第1章。"))

        activity.binding.bottomContainer.performClick()
        val saved = System.currentTimeMillis() + 5_000
        while (appDb.bookDao.getBook(bookUrl)?.inBookshelf != true && System.currentTimeMillis() < saved) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }
}
