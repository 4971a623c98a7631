/*
 * A Robolectric test that the font-weight choice in the reader's style dialog reaches both the
 * stored config and the page's typeface. It seeds a book with one locally saved chapter, so the
 * reader opens without a server. It then drives the read menu, the style dialog's
 * TextFontWeightConverter and its alert list in turn. After each click it idles the main looper so
 * that the next dialog or fragment exists.
 */
package io.legado.app.ui.book.read

import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.read.config.TextFontWeightConverter
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TextFontWeightTest {

    @Test
    fun theStyleDialogsFontWeightMakesTheTextBold() {
        // This is set before the database and content calls that follow.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=9", name = "长河", author = "丙")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        // Saving the chapter text locally lets the reader show it, which the wait below depends
        // on.
        BookHelp.saveContent(book, chapter, "河水向东流。")
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val readView = activity.binding.readView
        waitFor(5_000) { readView.tvContent.text.isNotEmpty() }

        // Child 1 of the read menu is clicked to bring up the ReadTomatoStyleDialog that is looked
        // up below.
        activity.binding.readMenu.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single()
        val converter = dialog.requireView().findViewById<TextFontWeightConverter>(R.id.text_font_weight_converter)
        converter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("字体粗细：粗体", converter.text.toString())
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, ReadBookConfig.textBold)
        // shadowOf on the Typeface exposes the style it was created with, and BOLD matches
        // textBold being 1.
        assertEquals(Typeface.BOLD, shadowOf(readView.tvContent.typeface).fontDescription.style)
    }
}
