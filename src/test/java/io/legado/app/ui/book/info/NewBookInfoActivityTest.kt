package io.legado.app.ui.book.info

import android.content.Intent
import android.os.Looper
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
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
    fun showsTheBookFromTheApiAndAddsItToTheShelf() {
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

        activity.binding.bottomContainer.performClick()
        val saved = System.currentTimeMillis() + 5_000
        while (appDb.bookDao.getBook(bookUrl)?.inBookshelf != true && System.currentTimeMillis() < saved) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }
}
