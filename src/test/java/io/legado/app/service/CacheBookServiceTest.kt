/*
 * Runs CacheBookService against the replacement server, which each test starts and the @After hook
 * stops. The tests put books and chapters into appDb with URLs on the server's base and cache a
 * chapter by hand through BookHelp. They start the service with bookUrl and range extras, wait
 * until it stops itself, then check which chapters hold content.
 */
package io.legado.app.service

import android.content.Intent
import android.os.Looper
import appcontext.AppContextHolder
import io.legado.app.ReplacementServer
import io.legado.app.waitFor
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CacheBookServiceTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun downloadsTheRangesUncachedChaptersAndKeepsTheCachedOnes() {
        val base = ReplacementServer.start()
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "$base/api/v1/book/detail?id=1001", name = "山河旧梦", author = "林远")
        appDb.bookDao.insert(book)
        // Chapter i gets url i + 1 and title 第(i + 1)章, so indexes 0 to 2 hold urls 1 to 3.
        val chapters = (0..2).map {
            BookChapter(url = "${it + 1}", title = "第${it + 1}章", bookUrl = book.bookUrl, index = it)
        }
        appDb.bookChapterDao.insert(*chapters.toTypedArray())
        BookHelp.saveContent(book, chapters[0], "已缓存")

        // start 0 and end 1 take the first two chapters; index 2 is outside the range and must
        // stay empty.
        val intent = Intent(RuntimeEnvironment.getApplication(), CacheBookService::class.java)
            .putExtra("bookUrl", book.bookUrl).putExtra("start", 0).putExtra("end", 1)
        val controller = Robolectric.buildService(CacheBookService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper every 50 ms, until the service has stopped
        // itself.
        while (!shadowOf(controller.get()).isStoppedBySelf && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Once started, the download shows its notification in the foreground.
        assertEquals(CacheBookService.NOTIFICATION_ID, shadowOf(controller.get()).lastForegroundNotificationId)
        // Chapter 0 keeps its hand-saved text, so a cached chapter inside the range is left as it
        // is.
        assertEquals("已缓存", BookHelp.getContent(book, chapters[0]))
        assertEquals(true, BookHelp.getContent(book, chapters[1])?.startsWith("山河旧梦第2章。"))
        assertNull(BookHelp.getContent(book, chapters[2]))
    }

    @Test
    fun aBookThatFinishesFirstDoesNotStopAnotherBooksDownload() {
        val base = ReplacementServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        val slow = Book(bookUrl = "$base/api/v1/book/detail?id=1004", name = "城南花事", author = "苏晚")
        val done = Book(bookUrl = "$base/api/v1/book/detail?id=1001", name = "山河旧梦", author = "林远")
        val cached = BookChapter(url = "1", title = "第1章", bookUrl = done.bookUrl, index = 0)
        appDb.bookDao.insert(slow, done)
        appDb.bookChapterDao.insert(cached)
        BookHelp.saveContent(done, cached, "已缓存")

        val controller = Robolectric.buildService(CacheBookService::class.java,
            Intent(app, CacheBookService::class.java).putExtra("bookUrl", slow.bookUrl)).create().startCommand(0, 1)
        // withIntent swaps the Intent on the same controller, so start id 2 reaches the same
        // service; end 0 limits this start to the cached first chapter.
        controller.withIntent(Intent(app, CacheBookService::class.java)
            .putExtra("bookUrl", done.bookUrl).putExtra("end", 0)).startCommand(0, 2)
        waitFor { shadowOf(controller.get()).isStoppedBySelf }
        val slowChapters = appDb.bookChapterDao.getChapterList(slow.bookUrl)
        // The slow book's chapters come from the service, and all 3 must have content, so the
        // quick book's finish did not stop them.
        assertEquals(3, slowChapters.count { BookHelp.hasContent(slow, it) })
    }
}
