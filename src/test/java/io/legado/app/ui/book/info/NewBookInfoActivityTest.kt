package io.legado.app.ui.book.info

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.waitFor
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

    /** The detail of the replacement server's book 1001. */
    private fun openDetail(): NewBookInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=1001")
        return Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
    }

    private fun nextStarted(activity: NewBookInfoActivity, millis: Long): Intent? {
        var started: Intent? = null
        waitFor(millis) {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        return started
    }

    @Test
    fun showsTheBookFromTheApiReadsAChapterFromItsTocAndAddsItToTheShelf() {
        val bookUrl = "$base/api/v1/book/detail?id=1001"
        val activity = openDetail()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "山河旧梦" }
        assertEquals("山河旧梦", activity.binding.nameText.text.toString())
        assertEquals("林远", activity.binding.authorText.text.toString())
        assertEquals("第3章", activity.binding.latestText.text.toString())

        assertTrue(activity.binding.catalogBinding.root.height > 0)
        activity.binding.catalogBinding.root.performClick()
        val tocIntent = nextStarted(activity, 10_000)
        assertTrue(activity.viewModel.isChapterListLoaded)
        val toc = Robolectric.buildActivity(TocActivity::class.java, tocIntent).setup().get()
        val list = toc.findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        waitFor(5_000) { list.adapter?.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tocShadow = shadowOf(toc as ComponentActivity)
        shadowOf(activity).receiveResult(tocIntent, tocShadow.resultCode, tocShadow.resultIntent)

        val started = nextStarted(activity, 5_000)
        assertFalse(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup().get()
        waitFor(10_000) { reader.binding.readView.tvContent.text.isNotEmpty() }
        assertEquals("第2章", reader.binding.readView.tvTitle.text.toString())
        assertTrue(reader.binding.readView.tvContent.text.startsWith("山河旧梦第2章。"))

        activity.binding.bottomContainer.performClick()
        waitFor(5_000) { appDb.bookDao.getBook(bookUrl)?.inBookshelf == true && activity.viewModel.inBookshelf }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)

        // On the shelf, the same button asks first, then takes the book off and closes the detail.
        activity.binding.bottomContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定删除吗？", confirm.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertFalse(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }

    @Test
    fun readingABookOffTheShelfAsksFirstThenOpensTheReader() {
        val activity = openDetail()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "山河旧梦" }

        activity.binding.tvRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("本书未在书架中,确定阅读?", confirm.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = nextStarted(activity, 5_000)
        assertEquals(ReadBookActivity::class.java.name, started!!.component!!.className)
        assertEquals("$base/api/v1/book/detail?id=1001", started.getStringExtra("bookUrl"))
    }

    @Test
    fun listsTheAuthorsOtherBooksAndOpensOne() {
        val activity = openDetail()
        val list = activity.binding.layoutAuthorBooks.recyclerView
        waitFor(10_000) { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)
        assertEquals(View.VISIBLE, activity.binding.layoutAuthorBooks.titleView.visibility)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewBookInfoActivity::class.java.name, started.component?.className)
        assertEquals("长街剑影", started.getStringExtra("name"))
    }
}
