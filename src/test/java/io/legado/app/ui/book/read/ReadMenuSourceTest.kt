/*
 * Opens locally saved books in the reader and checks two menu paths. The source anchor, labelled
 * 换源, opens a popup whose change-source item must show ChangeBookSourceDialog. The page seek bar,
 * dragged near its end, must load the last chapter, and the 关闭 button must hide the menu.
 */
package io.legado.app.ui.book.read

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadMenuSourceTest {

    @Test
    fun theMenusSourceEntryOpensTheSourceMenuWhoseChangeSourceOpensTheDialog() {
        // The context holder is set before the database and BookHelp calls that use it.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=11", name = "远山", author = "丁")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "山在远方。")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        // Idling lets the reader finish its posted setup before the menu is run in.
        shadowOf(Looper.getMainLooper()).idle()

        val readMenu = activity.binding.readMenu
        readMenu.runMenuIn()
        assertEquals("换源", readMenu.binding.sourceAnchor.text.toString())
        readMenu.binding.sourceAnchor.performClick()
        // The item is triggered through the popup's menu, so the popup never has to be drawn.
        readMenu.sourceMenu.menu.performIdentifierAction(R.id.menu_change_source, 0)
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ChangeBookSourceDialog>().single()
    }

    @Test
    fun theMenusSeekBarOpensTheChapterADragEndsOnAndCloseHidesTheMenu() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=12", name = "远河", author = "丁")
        appDb.bookDao.insert(book)
        // Two chapters at indexes 0 and 1 give the seek bar two positions to choose from.
        listOf("河在山前。", "河入大海。").forEachIndexed { i, content ->
            val chapter = BookChapter(url = "$i", title = "第${i + 1}章", bookUrl = book.bookUrl, index = i)
            appDb.bookChapterDao.insert(chapter)
            BookHelp.saveContent(book, chapter, content)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val text = activity.binding.readView.tvContent
        // Waits for chapter 1's text, so the later change of page comes from the seek bar.
        waitFor { text.text.contains("山前") }

        val readMenu = activity.binding.readMenu
        readMenu.runMenuIn()
        val seekBar = readMenu.seekReadPage
        // A 200 px layout makes touch x map to a position; 195 px lies at the far end, on the last
        // chapter.
        seekBar.layout(0, 0, 200, 40)
        val now = SystemClock.uptimeMillis()
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 195f, 20f, 0))
        // Down and up at the same x make a tap; the chapter changes on release.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 195f, 20f, 0))
        waitFor { text.text.contains("大海") }
        assertEquals(1, ReadBook.durChapterIndex)
        assertTrue(text.text.contains("大海"))

        assertEquals("关闭", readMenu.tvClose.text.toString())
        readMenu.tvClose.performClick()
        assertFalse(readMenu.isShown)
    }
}
