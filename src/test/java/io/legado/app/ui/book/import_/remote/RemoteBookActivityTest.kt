/*
 * Tests the remote books screen against a WebDAV folder served by ReplacementServer at the base
 * address returned in startServer. Because the database and the app context survive from test to
 * test, startServer also clears every table and removes the remoteServerId preference, so the
 * screen always opens with no server chosen. openWithServer then drives the UI: it adds a server
 * through ServersDialog and its child ServerConfigDialog with a given password, ticks it, and
 * confirms. With the right password the tests browse into a folder, download a txt book into
 * importBookPath, and step back to the root; with a wrong one they expect a 401 toast and an empty
 * list.
 */
package io.legado.app.ui.book.import_.remote

import io.legado.app.shelfMenuEntry
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import appcontext.AppContextHolder
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.defaultSharedPreferences
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteBookActivityTest {

    private lateinit var base: String

    @Before
    fun startServer() {
        // The returned base address is what the server config gets as its WebDAV URL.
        base = ReplacementServer.start()
        // The database and the app context outlive a test in this process: start with no server.
        appDb.clearAllTables()
        // commit() writes synchronously, so the preference is already gone when the activity reads
        // it during setup.
        AppContextHolder.context.defaultSharedPreferences.edit().remove("remoteServerId").commit()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Reads the names straight from the adapter, so the list can be checked without laying out
     * rows.
     */
    private fun RemoteBookActivity.names() =
        (binding.recyclerView.adapter as RemoteBookActivity.RemoteBookAdapter).items.map { it.displayName }

    private fun RemoteBookActivity.click(position: Int) {
        // A layout pass is needed before any row has a view holder to click.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Adds a server in the servers dialog, chooses it and opens the remote books screen on it. */
    private fun openWithServer(password: String): RemoteBookActivity {
        val activity = Robolectric.buildActivity(RemoteBookActivity::class.java, shelfMenuEntry("远程书籍")).setup().get()
        // The no_server toast proves startServer's cleanup worked and no server is chosen yet.
        assertEquals(activity.getString(R.string.no_server), ShadowToast.getTextOfLatestToast())
        // The toolbar item with id 0 is the one that opens ServersDialog, as the wait on the next
        // line expects.
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(0, 0)
        waitFor { activity.supportFragmentManager.findFragmentByTag("ServersDialog") != null }
        val servers = activity.supportFragmentManager.findFragmentByTag("ServersDialog") as ServersDialog
        // Inside the servers dialog, its own toolbar item with id 0 opens ServerConfigDialog as a
        // child fragment.
        servers.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)
            .menu.performIdentifierAction(0, 0)
        waitFor { servers.childFragmentManager.findFragmentByTag("ServerConfigDialog") != null }
        val config = servers.childFragmentManager.findFragmentByTag("ServerConfigDialog") as ServerConfigDialog
        val view = config.requireView()
        view.findViewById<EditText>(R.id.edit_name).setText("书库")
        view.findViewById<EditText>(R.id.edit_url).setText("$base/webdav/")
        view.findViewById<EditText>(R.id.edit_username).setText("reader")
        view.findViewById<EditText>(R.id.edit_password).setText(password)
        // Saving the config adds the server, so the servers list must then show exactly one row.
        view.findViewById<View>(R.id.tv_ok).performClick()
        val list = servers.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Ticking the row's radio button chooses the server; tv_ok confirms, and the screen starts
        // listing the server's root.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rb_server).performClick()
        servers.requireView().findViewById<View>(R.id.tv_ok).performClick()
        return activity
    }

    @Test
    fun chosenServersBookGoesOnTheShelf() {
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "books")
        AppConfig.importBookPath = folder.path
        val activity = openWithServer("secret")
        // The root of the WebDAV folder holds a single folder, 小说.
        waitFor { activity.names() == listOf("小说") }
        assertEquals(listOf("小说"), activity.names())

        activity.click(0)
        // Clicking the folder lists its one file and moves the path line to /小说.
        waitFor { activity.names() == listOf("远方的信.txt") }
        assertEquals("/小说", activity.binding.tvPath.text.toString())
        // Clicking a file, unlike a folder, downloads it and adds it to the shelf.
        activity.click(0)
        val bookUrl = Uri.fromFile(File(folder, "远方的信.txt")).toString()
        waitFor { appDb.bookDao.getBook(bookUrl) != null }
        val book = appDb.bookDao.getBook(bookUrl)!!
        assertEquals("远方的信", book.name)
        assertTrue(book.inBookshelf)
        // The local copy holds the served text, so the download wrote the file contents and not
        // just a row.
        assertTrue(File(folder, "远方的信.txt").readText().startsWith("第一章 出发"))

        // The path line steps back up to the server's root.
        activity.binding.tvPath.performClick()
        waitFor { activity.names() == listOf("小说") }
        assertEquals("/", activity.binding.tvPath.text.toString())
    }

    @Test
    fun aRefusedPasswordListsNothing() {
        val activity = openWithServer("wrong")
        // The refused login is reported as a toast carrying the HTTP status 401.
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("401") == true }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"))
        // After the refusal the list stays empty.
        assertEquals(emptyList<String>(), activity.names())
    }
}
