package io.legado.app.ui.book.info

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.toc.TocActivity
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
    fun showsTheBookFromTheApiReadsAChapterFromItsTocAndAddsItToTheShelf() {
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
        var tocIntent: Intent? = null
        val listed = System.currentTimeMillis() + 10_000
        while (tocIntent == null && System.currentTimeMillis() < listed) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            tocIntent = shadowOf(activity).nextStartedActivity
        }
        assertTrue(activity.viewModel.isChapterListLoaded)
        val toc = Robolectric.buildActivity(TocActivity::class.java, tocIntent).setup().get()
        val list = toc.findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        val shown = System.currentTimeMillis() + 5_000
        while (list.adapter?.itemCount != 3 && System.currentTimeMillis() < shown) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tocShadow = shadowOf(toc as ComponentActivity)
        shadowOf(activity).receiveResult(tocIntent, tocShadow.resultCode, tocShadow.resultIntent)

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
        assertEquals("第2章", reader.binding.readView.tvTitle.text.toString())
        assertTrue(reader.binding.readView.tvContent.text.startsWith("山河旧梦第2章。"))

        activity.binding.bottomContainer.performClick()
        val saved = System.currentTimeMillis() + 5_000
        while ((appDb.bookDao.getBook(bookUrl)?.inBookshelf != true || !activity.viewModel.inBookshelf) && System.currentTimeMillis() < saved) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)

        // On the shelf, the same button asks first, then takes the book off and closes the detail.
        activity.binding.bottomContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定删除吗？", confirm.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val removed = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < removed) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(activity.isFinishing)
        assertFalse(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }
}
