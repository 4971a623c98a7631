package io.legado.app.ui.book.cache

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CacheActivityTest {

    @Test
    fun aRowOpensItsBookInTheReader() {
        appDb.bookDao.insert(Book(bookUrl = "http://127.0.0.1/book/7", name = "山河旧梦", author = "林远"))
        val activity = Robolectric.buildActivity(CacheActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        waitFor(5_000) { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1/book/7", started.getStringExtra("bookUrl"))
    }
}
