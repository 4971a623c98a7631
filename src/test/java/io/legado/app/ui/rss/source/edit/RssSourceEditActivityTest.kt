/*
 * Checks three behaviours of RssSourceEditActivity: leaving with unsaved changes, inserting a
 * picked file path, and saving under a changed url. The back test expects a confirmation dialog
 * whose positive button finishes without writing to the database. The file test expects
 * HandleFileActivity to be launched for a result, with the returned URI's path landing in the
 * focused url field. The save test loads a stored source through the sourceUrl extra, edits its
 * url, and expects the old key gone and the same name under the new key.
 */
package io.legado.app.ui.rss.source.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import io.legado.app.ui.file.HandleFileActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RssSourceEditActivityTest {

    @Test
    fun backWithAnUnsavedEditAsksThenLeavesWithoutSaving() {
        val activity = Robolectric.buildActivity(RssSourceEditActivity::class.java).setup().get()
        activity.binding.etSourceUrl.setText("http://localhost/feed")
        // The unsaved url makes back show a dialog instead of finishing, so the activity is still
        // alive here.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button is the choice to leave. The null lookup afterwards shows the typed
        // url was never saved.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertNull(appDb.rssSourceDao.getByKey("http://localhost/feed"))
    }

    @Test
    fun insertFilePutsThePickedFilesPathAtTheCursor() {
        val activity = Robolectric.buildActivity(RssSourceEditActivity::class.java).setup().get()
        // Focus on the url field decides where the inserted path goes.
        activity.binding.etSourceUrl.requestFocus()
        activity.binding.btnInsertFile.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HandleFileActivity::class.java.name, picker.intent.component!!.className)
        // Returns RESULT_OK with a file URI. Only the path part, without the scheme, appears in
        // the field, and since the field was empty the path is its whole text.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/feed.xml")))
        assertEquals("/sdcard/feed.xml", activity.binding.etSourceUrl.text.toString())
    }

    @Test
    fun savingAChangedUrlRenamesTheSource() {
        appDb.rssSourceDao.insert(RssSource("http://localhost/old", "旧址订阅"))
        val intent = Intent(RuntimeEnvironment.getApplication(), RssSourceEditActivity::class.java)
            .putExtra("sourceUrl", "http://localhost/old")
        val activity = Robolectric.buildActivity(RssSourceEditActivity::class.java, intent).setup().get()
        // Waiting until the stored source fills the field keeps the later setText from being
        // replaced by that load.
        waitFor { activity.binding.etSourceUrl.text.isNotEmpty() }
        activity.binding.etSourceUrl.setText("http://localhost/new")
        activity.binding.btnSave.performClick()
        waitFor { activity.isFinishing }
        assertNull(appDb.rssSourceDao.getByKey("http://localhost/old"))
        // The source name carries over to the record under the new url.
        assertEquals("旧址订阅", appDb.rssSourceDao.getByKey("http://localhost/new")?.sourceName)
    }
}
