package io.legado.app.ui.book.read

import android.content.Intent
import android.os.Looper
import appcontext.AppContextHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(activity.binding.readMenu.isShown)
        activity.supportFragmentManager.fragments.filterIsInstance<ReadAloudDialog>().single()
    }
}
