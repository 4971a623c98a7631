/*
 * Opens a locally saved book in the reader and checks the read-aloud path: the menu's fourth
 * entry, labelled 朗读, hides the menu and shows the read-aloud panel. The second test drags the
 * panel's timer bar, hands every service intent the drag started to a TTS service built by hand,
 * and checks the service's timer value and that a reopened panel shows it again.
 */
package io.legado.app.ui.book.read

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.service.BaseReadAloudService
import io.legado.app.service.TTSReadAloudService
import io.legado.app.ui.book.read.config.ReadAloudDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadMenuReadAloudTest {

    @Test
    fun theMenusReadAloudEntryClosesTheMenuAndOpensTheReadAloudPanel() {
        // The book, its chapter and its text are stored locally so the reader shows them without
        // the network.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=9", name = "长河", author = "丙")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "河水向东流。")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()

        activity.binding.readMenu.runMenuIn()
        val entry = activity.binding.readMenu.getChildAt(3) as android.widget.TextView
        assertEquals("朗读", entry.text.toString())
        entry.performClick()
        // The 300 ms idle lets the menu close and the panel appear before both are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(activity.binding.readMenu.isShown)
        activity.supportFragmentManager.fragments.filterIsInstance<ReadAloudDialog>().single()
    }

    @Test
    fun draggingThePanelsTimerTo2SetsTheServicesTimerAndThePanelShowsItAgain() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.context = app
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=19", name = "长路", author = "丙")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "路在脚下。")
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java,
            Intent(app, ReadBookActivity::class.java).putExtra("bookUrl", book.bookUrl)).setup().get()
        // Opens the panel the same way as the first test and returns the single panel found, so it
        // can be called again after dismissing.
        fun openPanel(): ReadAloudDialog {
            activity.binding.readMenu.runMenuIn()
            activity.binding.readMenu.getChildAt(3).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            return activity.supportFragmentManager.fragments.filterIsInstance<ReadAloudDialog>().single()
        }

        val panel = openPanel()
        val bar = panel.binding.timerBar
        // Laying the bar out at padding plus 180 px gives its track a known width for the drag.
        bar.layout(0, 0, bar.paddingLeft + 180 + bar.paddingRight, 40)
        val now = SystemClock.uptimeMillis()
        val x = bar.paddingLeft + 2f
        // The drag starts at the right edge and ends 2 px into the track, near its left end.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width - 1f, 20f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, 20f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 20f, 0))
        val service = Robolectric.buildService(TTSReadAloudService::class.java).create()
        // Robolectric only queues started services, so each queued intent is fed to
        // onStartCommand; the elvis break ends the loop once the queue is empty.
        while (true) service.get().onStartCommand(shadowOf(app).nextStartedService ?: break, 0, 0)
        assertEquals(2, BaseReadAloudService.timerProgress)

        // The panel is reopened after the service is gone, so the 2 it shows must come from
        // BaseReadAloudService.timerProgress, not from the old bar.
        service.destroy()
        panel.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, openPanel().binding.timerBar.progress)
    }
}
