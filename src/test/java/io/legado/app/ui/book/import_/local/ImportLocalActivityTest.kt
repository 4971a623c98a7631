/*
 * Checks the smart recognition import on a fake external storage root: two txt files, one in a
 * novels subfolder, and a pdf. The activity's SmartRecognitionFragment must list just the two txt
 * files, nested one included, and ticking b.txt then confirming must create a shelved book named
 * after the file while a.txt stays out of the database.
 */
package io.legado.app.ui.book.import_.local

import io.legado.app.shelfMenuEntry
import android.Manifest
import android.net.Uri
import android.os.Looper
import io.legado.app.data.appDb
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportLocalActivityTest {

    @Test
    fun recognizesTheTxtBooksInTheFolderAndAddsOneToTheShelf() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val storage = File(app.filesDir, "storage")
        File(storage, "novels").mkdirs()
        File(storage, "a.txt").writeText("第一章 开始\n正文")
        File(storage, "novels/b.txt").writeText("第一章 结束\n正文")
        // The pdf is there to prove it is ignored: the list must hold two items, not three.
        File(storage, "notes.pdf").writeText("no book")
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())

        val activity = Robolectric.buildActivity(ImportLocalActivity::class.java, shelfMenuEntry("本地导入")).setup().get()
        // single() fails the test if the activity shows no recognition fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments
            .filterIsInstance<SmartRecognitionFragment>().single()
        // Recognition runs asynchronously, so the test waits for both txt files before reading the
        // list.
        waitFor { fragment.adapter.itemCount == 2 }
        assertEquals(listOf("a.txt", "b.txt"), fragment.adapter.items.map { it.name }.sorted())

        // The row is found by name because the list order is not fixed; only the sorted names are
        // asserted.
        val position = fragment.adapter.items.indexOfFirst { it.name == "b.txt" }
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // One ticked file shows as a count of 1 in the selection label.
        assertEquals("加入书架(1)", fragment.binding.tvSelectedCount.text.toString())
        fragment.binding.btnConfirm.performClick()

        val bookUrl = Uri.fromFile(File(storage, "novels/b.txt")).toString()
        waitFor { appDb.bookDao.getBook(bookUrl) != null }
        val book = appDb.bookDao.getBook(bookUrl)!!
        // The book name is the file name without its .txt extension, so b.txt gives b.
        assertEquals("b", book.name)
        assertTrue(book.inBookshelf)
        // a.txt was listed but not ticked, so no book row may exist for it.
        assertEquals(null, appDb.bookDao.getBook(Uri.fromFile(File(storage, "a.txt")).toString()))
    }
}
