/*
 * Checks that the shelf's HistoryFragment lists a book stored in the database together with its
 * current chapter title. The fragment is looked up among the shelf's children without any tab
 * being selected. A 10-second real-time loop sleeps and idles the main looper until the adapter
 * has an item. The book carries no inBookshelf flag, so the list shows read books regardless of
 * that flag.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.os.Looper
import android.widget.TextView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    @Test
    fun theShelfTabListsTheBooksReadFromTheDatabase() {
        appDb.bookDao.insert(Book(bookUrl = "local://1", name = "山河旧梦", author = "林远", durChapterTitle = "第三章"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val fragment = shelf.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        val deadline = System.currentTimeMillis() + 10_000
        // Loading runs off the main thread, so the loop alternates real sleeps with idling the
        // main looper until the first item arrives or the deadline passes.
        while (fragment.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("山河旧梦", fragment.adapter.getItem(0)!!.name)
        // The progress text comes from the book's durChapterTitle field.
        assertEquals("第三章", fragment.requireView().findViewById<TextView>(R.id.progress_text).text.toString())
    }
}
