/*
 * Checks the all-bookmarks screen. Bookmarks from the database are listed with each book's rows
 * together. Tapping a row opens BookmarkDialog, whose OK saves the edited content and whose cancel
 * discards it. The export menu hands Markdown to HandleFileActivity. Three bookmarks for two books
 * are inserted before the activity starts; the list fills asynchronously, so the test polls the
 * looper for up to five seconds until all three rows are present.
 */
package io.legado.app.ui.book.bookmark

import android.os.Looper
import android.widget.TextView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Bookmark
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllBookmarkActivityTest {

    @Test
    fun listsBookmarksByBookEditsOneCancelsAnEditAndExportsMarkdown() {
        appDb.bookmarkDao.insert(
            Bookmark(1, "乙书", "乙", "第一章", "原文", "笔记"),
            Bookmark(2, "甲书", "甲", "第二章", "", ""),
            Bookmark(3, "乙书", "乙", "第三章", "", "")
        )
        val activity = Robolectric.buildActivity(AllBookmarkActivity::class.java).setup().get()
        val adapter = activity.binding.recyclerView.adapter as BookmarkAdapter
        val deadline = System.currentTimeMillis() + 5_000
        // Sleeping gives the loading thread time, and idling delivers its result to the adapter on
        // the main thread.
        while (adapter.itemCount < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, adapter.itemCount)
        // One book's rows must be adjacent: row 0 starts a book, row 1 belongs to the same book
        // and row 2 starts the other book.
        assertEquals(listOf(true, false, true), (0..2).map { adapter.isNewBookGroup(it) })

        // Laying the list out by hand creates row views, so that child 0 exists to be clicked.
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        activity.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BookmarkDialog>().single()
        dialog.requireView().findViewById<TextView>(R.id.edit_content).text = "新笔记"
        dialog.requireView().findViewById<TextView>(R.id.tv_ok).performClick()
        // The row's bookmark is found in the database by its time. No wait comes between the OK
        // tap and this check, so the save must be done by the time performClick returns.
        assertEquals("新笔记", appDb.bookmarkDao.all.first { it.time == adapter.getItem(0)!!.time }.content)
        activity.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = activity.supportFragmentManager.fragments.filterIsInstance<BookmarkDialog>().single()
        again.requireView().findViewById<TextView>(R.id.edit_content).text = "不存"
        again.requireView().findViewById<TextView>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is BookmarkDialog })
        // Cancel must close the dialog and leave the content saved by the first edit unchanged.
        assertEquals("新笔记", appDb.bookmarkDao.all.first { it.time == adapter.getItem(0)!!.time }.content)

        activity.findViewById<TitleBar>(R.id.title_bar).toolbar.menu.performIdentifierAction(R.id.menu_export_md, 0)
        assertEquals(HandleFileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The export passes its bytes through HandleFileActivity.fileData. Either book's heading
        // may come first, and the quoted original text must be included.
        val md = String(HandleFileActivity.fileData!!.file as ByteArray)
        assertTrue(md, md.startsWith("## 乙书(乙)") || md.startsWith("## 甲书(甲)"))
        assertTrue(md, md.contains("> 原文"))
    }
}
