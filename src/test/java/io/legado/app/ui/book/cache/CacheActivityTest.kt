/*
 * Checks the cache screen's rows. Tapping a row opens ReadBookActivity with that book's URL. A
 * row's tv_start starts CacheBookService, which must cache all three chapters so that the reader
 * shows the first chapter after the server is stopped. rowOf waits for the book, scrolls to it and
 * lays the list out so its holder exists. The service is built by hand from the recorded intent,
 * because Robolectric only records started services.
 */
package io.legado.app.ui.book.cache

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.service.CacheBookService
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CacheActivityTest {

    /**
     * Runs after each test; the download test also stops the server earlier, before it opens the
     * reader.
     */
    @After
    fun stopServer() = ReplacementServer.stop()

    /** The laid-out list's position of the book, once the list shows it. */
    private fun rowOf(list: RecyclerView, bookUrl: String): Int {
        val adapter = list.adapter as CacheAdapter
        waitFor(5_000) { adapter.items.any { it.bookUrl == bookUrl } }
        val position = adapter.items.indexOfFirst { it.bookUrl == bookUrl }
        // Scrolling before layout brings the book's row among the laid-out children even when
        // other rows come before it.
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return position
    }

    @Test
    fun aRowOpensItsBookInTheReader() {
        appDb.bookDao.insert(Book(bookUrl = "http://127.0.0.1/book/7", name = "山河旧梦", author = "林远", inBookshelf = true))
        val activity = Robolectric.buildActivity(CacheActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        list.findViewHolderForAdapterPosition(rowOf(list, "http://127.0.0.1/book/7"))!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1/book/7", started.getStringExtra("bookUrl"))
    }

    @Test
    fun aRowsDownloadCachesTheBookWhichThenReadsWithoutTheServer() {
        // start returns the server's base URL, so bookUrl is the server's detail endpoint for id
        // 1004; the stored book declares 3 chapters.
        val bookUrl = ReplacementServer.start() + "/api/v1/book/detail?id=1004"
        appDb.bookDao.insert(Book(bookUrl = bookUrl, name = "城南花事", author = "", totalChapterNum = 3, inBookshelf = true))
        val activity = Robolectric.buildActivity(CacheActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        val position = rowOf(list, bookUrl)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_start).performClick()

        val intent = shadowOf(activity.application).nextStartedService
        val service = Robolectric.buildService(CacheBookService::class.java, intent).create().startCommand(0, 1)
        // The service stops itself when the download ends. Only then is the server stopped, so the
        // reader must get every chapter from the cache.
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        ReplacementServer.stop()
        // Laying the list out again rebinds the row, whose download label must read cached over
        // total chapters, here 3/3.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val count = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_download)
        assertEquals("3/3", count.text.toString())

        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, Intent().putExtra("bookUrl", bookUrl)).setup().get()
        waitFor { reader.binding.readView.tvContent.text.isNotEmpty() }
        assertEquals(true, reader.binding.readView.tvContent.text.startsWith("城南花事第1章。"))
    }
}
