/*
 * Restores a backup zip through BackupConfigFragment in ConfigActivity under Robolectric. The zip
 * holds one book source plus an unrelated text entry. It is handed to the fragment as a picked
 * file through CrashlyticsInitializer. The test waits for the fragment's wait dialog to close,
 * then checks the restored source and the toast.
 */
package io.legado.app.ui.config

import io.legado.app.R
import android.net.Uri
import android.os.Looper
import app.backup2.CrashlyticsInitializer
import io.legado.app.data.appDb
import io.legado.app.ui.file.HandleFileContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import io.legado.app.settingsEntry
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class BackupConfigFragmentTest {

    @Test
    fun aPickedBackupZipIsRestoredAndTheWaitDialogCloses() {
        val zip = File.createTempFile("backup", ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            out.putNextEntry(ZipEntry("myBookSource.json"))
            // One book source, the only item the restore is expected to count.
            out.write("""[{"bookSourceUrl":"https://r.test","bookSourceName":"恢复源"}]""".toByteArray())
            out.putNextEntry(ZipEntry("notes.txt"))
            // This entry is not a backup file; the toast below still counts 1 item.
            out.write("ignored".toByteArray())
        }
        val activity = Robolectric.buildActivity(ConfigActivity::class.java, settingsEntry(R.id.backup_layout)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BackupConfigFragment>().single()

        // the file picker answers with the zip
        CrashlyticsInitializer(fragment, 5).onActivityResult(HandleFileContract.FileResult(Uri.fromFile(zip)))
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps 50 ms and idles the main looper while the wait dialog shows, giving up after 10
        // s; the assertion below then fails if it is still open.
        while (fragment.waitDialog.isShowing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertFalse(fragment.waitDialog.isShowing)
        assertEquals("恢复源", appDb.bookSourceDao.getBookSource("https://r.test")!!.bookSourceName)
        assertEquals("恢复完成，共 1 项", ShadowToast.getTextOfLatestToast())
    }
}
