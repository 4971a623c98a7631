/*
 * Robolectric tests of the in-book content search. Each test seeds a book straight into the
 * database with locally saved chapter text. The first test searches for a word found in one
 * chapter and checks that clicking the result returns that chapter's index as the activity result.
 * The second test submits a search and stops it while the search is held on a lock, then checks
 * that no result appears.
 */
package io.legado.app.ui.book.searchContent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchContentActivityTest {

    @Test
    fun findsTheChapterHoldingTheWordAndAClickReturnsItsIndex() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=9", name = "远山", author = "乙")
        appDb.bookDao.insert(book)
        val chapters = listOf(
            BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0),
            BookChapter(url = "2", title = "第二章", bookUrl = book.bookUrl, index = 1)
        )
        appDb.bookChapterDao.insert(*chapters.toTypedArray())
        BookHelp.saveContent(book, chapters[0], "春水初生。")
        // Only the second chapter holds 渡口, so one result is expected, with index 1.
        BookHelp.saveContent(book, chapters[1], "他在渡口等船，江上起了雾。")

        val intent = Intent(RuntimeEnvironment.getApplication(), SearchContentActivity::class.java)
            .putExtra("bookUrl", book.bookUrl).putExtra("searchWord", "渡口")
        val controller = Robolectric.buildActivity(SearchContentActivity::class.java, intent).setup()
        val activity = controller.get()
        // Up to 100 rounds of idling and 50 ms sleeps, about five seconds in all, let the
        // background search post its results.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.adapter.itemCount > 0) return@repeat
            Thread.sleep(50)
        }
        assertEquals(1, activity.adapter.itemCount)
        assertTrue(activity.adapter.getItem(0)!!.resultText.contains("渡口"))

        activity.binding.recyclerView.measure(0, 0)
        // The layout gives the rows views, so that child 0 exists to be clicked.
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        activity.binding.recyclerView.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The index is the chapter's zero-based index: 1 for 第二章.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("index", -1))
    }

    @Test
    fun stopCancelsTheRunningSearch() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=10", name = "近水", author = "丙")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "他在渡口等船。")
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchContentActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(SearchContentActivity::class.java, intent).setup().get()
        // The book loads asynchronously, and the query must come after it is set.
        waitFor { activity.viewModel.book != null }

        // the search waits on this set's lock as it notes a chapter, so 停止 comes while it runs
        synchronized(activity.viewModel.cacheChapterNames) {
            // This thread holds the lock while submitting, so the search cannot get past noting
            // the chapter until stop has run.
            activity.binding.searchView.setQuery("渡口", true)
            activity.binding.tvStop.performClick()
        }
        // This is a one-second window in which a result would appear if the search had gone on.
        waitFor(1_000) { activity.adapter.itemCount > 0 }
        assertEquals(0, activity.adapter.itemCount)
    }
}
