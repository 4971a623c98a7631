/*
 * Each test stores a book, usually with a chapter whose content is saved through BookHelp. It
 * launches ReadBookActivity with the bookUrl and, where it needs page text, waits up to 5 s for
 * it. Each test then exercises one feature: the style dialog's text size, the auto-read panel's
 * page animation and auto paging, long-press selection, and the battery level. Menu buttons are
 * reached by their child index in readMenu. Dialogs are found as fragments after idling the main
 * looper.
 */
package io.legado.app.ui.book.read

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.util.TypedValue
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import androidx.appcompat.app.AlertDialog
import io.legado.app.help.book.BookHelp
import io.legado.app.help.book.getPageAnim
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.read.config.AutoReadDialog
import org.robolectric.shadows.ShadowDialog
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadBookActivityTest {

    @Test
    fun showsTheStoredChapterAndTheStyleDialogEnlargesTheText() {
        // Set at the start of each test, before any content is saved or the activity is built.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        // durChapterIndex 1 makes the reader open 第二章 远行, the chapter at index 1 and the only one
        // whose content is saved.
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=7", name = "山河", author = "甲", durChapterIndex = 1)
        appDb.bookDao.insert(book)
        val chapters = listOf(
            BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0),
            BookChapter(url = "2", title = "第二章 远行", bookUrl = book.bookUrl, index = 1)
        )
        appDb.bookChapterDao.insert(*chapters.toTypedArray())
        BookHelp.saveContent(book, chapters[1], "天色将明，他背起行囊出了城。")

        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val readView = activity.binding.readView
        // Content loads asynchronously; the title and text are read only once tvContent is
        // non-empty.
        waitFor(5_000) { readView.tvContent.text.isNotEmpty() }
        assertEquals("第二章 远行", readView.tvTitle.text.toString())
        assertEquals("天色将明，他背起行囊出了城。", readView.tvContent.text.toString())

        // The size is recorded before the plus button, so the expected value is this plus 1.
        val size = ReadBookConfig.textSize
        activity.binding.readMenu.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single()
        dialog.requireView().findViewById<android.view.View>(io.legado.app.R.id.text_size_plus).performClick()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(size + 1, ReadBookConfig.textSize)
        // The expected pixel size comes from sp at the test's display metrics. For example, 21 sp
        // at a scaled density of 2 gives 42 px.
        val expected = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, (size + 1).toFloat(), activity.resources.displayMetrics
        )
        assertEquals(expected, readView.tvContent.textSize, 0.01f)
    }

    @Test
    fun theMenuOpensTheAutoReadPanelWhichPicksTheBooksPageAnimation() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=8", name = "远山", author = "乙")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "山那边还是山。")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        waitFor(5_000) { activity.binding.readView.tvContent.text.isNotEmpty() }

        activity.binding.readMenu.runMenuIn()
        activity.binding.readMenu.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening the auto-read panel hides the read menu.
        assertFalse(activity.binding.readMenu.isShown)
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<AutoReadDialog>().single()
        panel.binding.tvLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ReadBook.book?.getPageAnim())
        assertEquals("覆盖", panel.binding.tvLabel.text.toString())
    }

    @Test
    fun aLongPressSelectsTheCharacterUnderItAndATapClearsIt() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=9", name = "江河", author = "丙")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "江水东流去。")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val readView = activity.binding.readView
        // A non-null text layout is needed as well as text, because selecting by touch maps
        // coordinates to characters through it.
        waitFor(5_000) { readView.tvContent.layout != null && readView.tvContent.text.isNotEmpty() }

        val text = readView.tvContent
        // The pressed point is returned and reused for the tap below.
        val (x, y) = longPressFirstChar(readView)
        assertEquals("江", text.selectedText)

        val tap = SystemClock.uptimeMillis()
        // Down and up at the same point 50 ms apart form a tap, far shorter than a long press,
        // which must clear the selection.
        readView.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, x, y, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("", text.selectedText)
    }

    @Test
    fun thePageShowsTheBatteryLevelTheSystemBroadcasts() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=10", name = "湖海", author = "丁")
        appDb.bookDao.insert(book)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()

        // Idling after the broadcast lets registered receivers handle it before the label is read.
        activity.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64))
        shadowOf(Looper.getMainLooper()).idle()
        val tvBattery = activity.binding.readView.curPage.binding.tvBattery
        assertEquals("电量 64%", tvBattery.text.toString())
        assertEquals(android.view.View.VISIBLE, tvBattery.visibility)
    }

    @Test
    fun theAutoReadPanelStartsAndStopsAutoPaging() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=11", name = "长河", author = "戊")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        // 300 repeated lines make the chapter long enough that auto paging can scroll.
        BookHelp.saveContent(book, chapter, "长河落日圆。\n".repeat(300))
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val readView = activity.binding.readView
        waitFor(5_000) { readView.tvContent.layout != null && readView.tvContent.text.isNotEmpty() }

        activity.binding.readMenu.runMenuIn()
        activity.binding.readMenu.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<AutoReadDialog>().single()
        panel.binding.tvAutoPage.performClick()
        // Idling past AUTO_PAGE_DELAY plus one second lets the first auto-paging step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReadBookActivity.AUTO_PAGE_DELAY + 1000))
        assertEquals("停止自动翻页", panel.binding.tvAutoPage.text.toString())
        // computeScroll applies any pending scroll, so scrollY shows whether the page moved.
        readView.computeScroll()
        org.junit.Assert.assertTrue(readView.scrollY > 0)

        // A second click on the same button must turn auto paging off and restore the start label.
        panel.binding.tvAutoPage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isAutoPage)
        assertEquals("开始自动翻页", panel.binding.tvAutoPage.text.toString())
    }
}
