/*
 * Robolectric tests of the book source editor and the login screen it links to. Where needed, each
 * test seeds a BookSource in the database and opens the screen with its key. The tests then check
 * what the login and debug buttons start and what a file-picker result inserts. They also check
 * how an unparsable loginUi is shown, and that saving under a new URL moves the row.
 */
package io.legado.app.ui.book.source.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import io.legado.app.ui.file.HandleFileActivity
import android.os.Looper
import android.widget.LinearLayout
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.login.SourceLoginActivity
import io.legado.app.ui.login.SourceLoginDialog
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookSourceEditLoginTest {

    @Test
    fun theEditorsLoginAndDebugButtonsOpenTheirScreens() {
        val sourceUrl = "http://127.0.0.1/src"
        appDb.bookSourceDao.insert(BookSource(bookSourceUrl = sourceUrl, bookSourceName = "测试源"))
        val intent = Intent(RuntimeEnvironment.getApplication(), BookSourceEditActivity::class.java)
            .putExtra("sourceUrl", sourceUrl)
        val activity = Robolectric.buildActivity(BookSourceEditActivity::class.java, intent).setup().get()
        // The editor fills its fields in the background, so this waits up to five seconds, idling
        // the main looper, until the URL field has text.
        val deadline = System.currentTimeMillis() + 5_000
        while (activity.binding.etSourceUrl.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Login must start SourceLoginActivity with type bookSource and the source URL as its key.
        activity.binding.btnLogin.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SourceLoginActivity::class.java.name, started.component!!.className)
        assertEquals("bookSource", started.getStringExtra("type"))
        assertEquals(sourceUrl, started.getStringExtra("key"))

        // Debug must pass the same URL as key to BookSourceDebugActivity.
        activity.binding.btnDebug.performClick()
        val debug = shadowOf(activity).nextStartedActivity
        assertEquals(BookSourceDebugActivity::class.java.name, debug.component!!.className)
        assertEquals(sourceUrl, debug.getStringExtra("key"))
    }

    @Test
    fun insertFilePutsThePickedFilesUriAtTheCursor() {
        val activity = Robolectric.buildActivity(BookSourceEditActivity::class.java).setup().get()
        // Focus on the name field decides where the returned text goes.
        activity.binding.etSourceName.requestFocus()
        activity.binding.btnInsertFile.performClick()
        // The picker is started for a result, and its request is answered below with a content
        // URI.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HandleFileActivity::class.java.name, picker.intent.component!!.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/js.txt")))
        // The field's whole text equals the URI, so nothing else was in it.
        assertEquals("content://docs/js.txt", activity.binding.etSourceName.text.toString())
    }

    @Test
    fun aSourceWhoseLoginUiIsNotJsonOpensAnEmptyLoginForm() {
        val sourceUrl = "http://127.0.0.1/bad"
        // abc is not JSON, so no login rows can be built from it.
        appDb.bookSourceDao.insert(BookSource(bookSourceUrl = sourceUrl, bookSourceName = "坏源", loginUi = "abc"))
        val intent = Intent(RuntimeEnvironment.getApplication(), SourceLoginActivity::class.java)
            .putExtra("type", "bookSource").putExtra("key", sourceUrl)
        val activity = Robolectric.buildActivity(SourceLoginActivity::class.java, intent).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is SourceLoginDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SourceLoginDialog>().single()
        // The form still opens, with zero rows.
        assertEquals(0, dialog.requireView().findViewById<LinearLayout>(R.id.ll_rows).childCount)
    }

    @Test
    fun savingAChangedUrlRenamesTheSource() {
        appDb.bookSourceDao.insert(BookSource(bookSourceUrl = "http://127.0.0.1/old", bookSourceName = "旧址源"))
        val intent = Intent(RuntimeEnvironment.getApplication(), BookSourceEditActivity::class.java)
            .putExtra("sourceUrl", "http://127.0.0.1/old")
        val activity = Robolectric.buildActivity(BookSourceEditActivity::class.java, intent).setup().get()
        waitFor { activity.binding.etSourceUrl.text.isNotEmpty() }
        // Changing the URL, which is the row's key, turns the save into a rename.
        activity.binding.etSourceUrl.setText("http://127.0.0.1/new")
        activity.binding.btnSave.performClick()
        waitFor { activity.isFinishing }
        // After the save, the old key no longer exists and the name is kept under the new key.
        assertEquals(null, appDb.bookSourceDao.getBookSource("http://127.0.0.1/old"))
        assertEquals("旧址源", appDb.bookSourceDao.getBookSource("http://127.0.0.1/new")?.bookSourceName)
    }
}
