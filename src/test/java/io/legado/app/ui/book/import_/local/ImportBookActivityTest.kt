/*
 * Robolectric tests for the folder import screen. Before each test, makeFolder writes a.txt at the
 * top of a folder under the app's files directory and b.txt in its novels subfolder, then stores
 * that folder in AppConfig.importBookPath. Every test except the permission test first grants
 * storage access through grant() and then calls open(), which builds the screen, waits until it
 * lists two entries and lays out the list so rows can be clicked. The tests check that only ticked
 * files reach the shelf, that a scan lists the books of the subfolders, that the file-name script
 * is saved to preferences, and that refusing storage access leads to a dialog whose cancel button
 * closes the screen.
 */
package io.legado.app.ui.book.import_.local

import io.legado.app.shelfMenuEntry
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.getPrefString
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportBookActivityTest {

    /**
     * A getter, so each use reads the application Robolectric has set up for the running test
     * rather than one kept from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var folder: File

    @Before
    fun makeFolder() {
        // The files live under filesDir, so the tests need no real external storage.
        folder = File(app.filesDir, "import")
        File(folder, "novels").mkdirs()
        File(folder, "a.txt").writeText("第一章 开始\n正文")
        File(folder, "novels/b.txt").writeText("第一章 结束\n正文")
        // The screen is expected to open on this folder, which is why open() waits for exactly two
        // entries.
        AppConfig.importBookPath = folder.path
    }

    /**
     * This must run before open(): without the grant, setup asks for the permissions instead,
     * which is the path deniedStorageAsksForSettingsAndCancelCloses takes.
     */
    private fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private fun open(): ImportBookActivity {
        // The intent from shelfMenuEntry carries the title that checkedFilesGoOnTheShelf asserts
        // on the toolbar.
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java, shelfMenuEntry("导入文件夹")).setup().get()
        // The list fills asynchronously, so the test waits up to 5 s for both entries before
        // touching rows.
        waitFor(5_000) { activity.adapter.itemCount == 2 }
        // Without a measure and layout pass the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition would return null.
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        return activity
    }

    @Test
    fun checkedFilesGoOnTheShelf() {
        grant()
        val activity = open()
        assertEquals("导入文件夹", activity.binding.titleBar.toolbar.title)
        // The row is found by name rather than a fixed index, because the test does not pin the
        // order of the entries.
        val position = activity.adapter.items.indexOfFirst { it.name == "a.txt" }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Ticking one file turns the add button label into the count form, here 1.
        assertEquals("加入书架(1)", activity.binding.tvAdd.text.toString())
        activity.binding.tvAdd.performClick()

        // Local books are keyed by the file Uri string, so the same value finds the row in
        // bookDao.
        val bookUrl = Uri.fromFile(File(folder, "a.txt")).toString()
        waitFor(10_000) { appDb.bookDao.getBook(bookUrl) != null }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        // b.txt was never ticked, so it must have no book row at all.
        assertEquals(null, appDb.bookDao.getBook(Uri.fromFile(File(folder, "novels/b.txt")).toString()))
    }

    @Test
    fun scanFolderListsTheBooksOfEverySubfolder() {
        grant()
        val activity = open()
        // performIdentifierAction fires the menu item as if the user had chosen it.
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_scan_folder, 0)
        // After the scan the list holds exactly the two files, b.txt coming from novels; names are
        // sorted because the scan order is not fixed.
        waitFor(10_000) { activity.adapter.items.map { it.name }.sorted() == listOf("a.txt", "b.txt") }
        assertEquals(listOf("a.txt", "b.txt"), activity.adapter.items.map { it.name }.sorted())
        // The progress bar has to stop once the scan ends, so the test waits for that separately
        // from the list.
        waitFor(5_000) { !activity.binding.refreshProgressBar.isAutoLoading }
        assertEquals(false, activity.binding.refreshProgressBar.isAutoLoading)
    }

    @Test
    fun importFileNameSavesTheJs() {
        grant()
        val activity = open()
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_import_file_name, 0)
        // Idling the main looper lets the posted dialog show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_view)!!.setText("name = src")
        // The positive button is what stores the typed text under the bookImportFileName
        // preference checked below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("name = src", app.getPrefString("bookImportFileName"))
    }

    @Test
    fun deniedStorageAsksForSettingsAndCancelCloses() {
        // No permissions are granted and no entry intent is given, so setup itself requests
        // storage access, which lastRequestedPermission then captures.
        val activity = Robolectric.buildActivity(ImportBookActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // The denial is sent back with the same request code and one PERMISSION_DENIED per
        // requested permission, as the system would.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        shadowOf(Looper.getMainLooper()).idle()
        // A denial is expected to leave permissionsDialog set and showing; its negative button
        // must finish the activity.
        val dialog = activity.permissionsDialog!!
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
