package io.legado.app.ui.book.info

import android.content.Intent
import android.os.Looper
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookInfoOriginTest {

    @Test
    fun theSourceRowOpensTheBooksSourceInTheEditor() {
        // A search result as the search screen keeps it, opened the way the search screen opens it.
        val bookUrl = "http://127.0.0.1/src/book/5"
        appDb.searchBookDao.insert(
            SearchBook(bookUrl = bookUrl, origin = "http://127.0.0.1/src", name = "雪夜", author = "丁")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", "雪夜").putExtra("author", "丁").putExtra("bookUrl", bookUrl)
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 5_000
        while (activity.viewModel.getBook(false) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        activity.binding.tvOrigin.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookSourceEditActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1/src", started.getStringExtra("sourceUrl"))
    }

    @Test
    fun theBooksNameSearchesItAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", "雪夜").putExtra("author", "丁")
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        waitFor(5_000) { activity.viewModel.getBook(false) != null }

        activity.binding.tvName.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertEquals("雪夜", started.getStringExtra("key"))
    }

    @Test
    fun anotherBookOfTheAuthorOpensItsDetail() {
        ReplacementServer.start()
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
                .putExtra("name", "宫灯").putExtra("author", "苏晚")
            val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
            val list = activity.binding.rvAuthorBooks
            waitFor(10_000) { list.adapter?.itemCount == 1 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BookInfoActivity::class.java.name, started.component!!.className)
            assertEquals("城南花事", started.getStringExtra("name"))
            assertEquals("苏晚", started.getStringExtra("author"))
        } finally {
            ReplacementServer.stop()
        }
    }
}
