package io.legado.app.ui.book.read

import android.content.Intent
import android.os.Looper
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import org.junit.Assert.assertEquals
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
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=11", name = "远山", author = "丁")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, "山在远方。")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val readMenu = activity.binding.readMenu
        readMenu.runMenuIn()
        assertEquals("换源", readMenu.binding.sourceAnchor.text.toString())
        readMenu.binding.sourceAnchor.performClick()
        readMenu.sourceMenu.menu.performIdentifierAction(R.id.menu_change_source, 0)
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ChangeBookSourceDialog>().single()
    }
}
