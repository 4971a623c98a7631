/*
 * Robolectric tests of the book source manager. They cover adding, deleting and assigning groups,
 * filtering by group, exporting the selection, online import and the source check. Every test
 * starts and ends with an empty bookSourceDao, so seeded rows never carry over between tests.
 * ReplacementServer is stopped after every test, but only the check test starts it, and it serves
 * that test as a live source server. Rows are selected by pressing and then ticking their check
 * box, and menus are driven through the toolbar's performIdentifierAction. Lists are measured and
 * laid out before any view holder is looked up.
 */
package io.legado.app.ui.book.source.manage

import io.legado.app.settingsEntry
import android.content.DialogInterface
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.legado.app.ReplacementServer
import io.legado.app.data.entities.rule.SearchRule
import io.legado.app.service.CheckSourceService
import io.legado.app.ui.config.CheckSourceConfig
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.file.HandleFileActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookSourceActivityTest {

    @Before @After
    fun clearSources() = appDb.bookSourceDao.delete(*appDb.bookSourceDao.getAll().toTypedArray())

    @Test
    fun addsTheSelectedSourceToAGroupAndFiltersByIt() {
        appDb.bookSourceDao.insert(
            BookSource("http://127.0.0.1/a", "甲源", bookSourceGroup = "旧组"),
            BookSource("http://127.0.0.1/b", "乙源", customOrder = 1)
        )
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java, settingsEntry(R.id.book_source_layout)).setup().get()
        // Waiting for 乙源 shows the list has loaded. Positions are then looked up by name rather
        // than assumed.
        waitFor(5_000) { activity.adapter.items.any { it.bookSourceName == "乙源" } }
        // Only 甲源 has a group, so groups holds just 旧组.
        assertEquals(setOf("旧组"), activity.groups)
        val position = activity.adapter.items.indexOfFirst { it.bookSourceName == "甲源" }

        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        val box = activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<CheckBox>(R.id.cb_book_source)
        // The box is pressed and then checked, in the order a tap would produce.
        box.isPressed = true
        box.isChecked = true
        // Adding a group acts only on the selected sources.
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_add_group, 0)
        val addDialog = ShadowDialog.getLatestDialog() as AlertDialog
        addDialog.findViewById<EditText>(R.id.edit_view)!!.setText("新组")
        addDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { "新组" in activity.groups }
        // The new group is appended after a comma to the existing one, and the unselected 乙源 stays
        // without a group.
        assertEquals("旧组,新组", appDb.bookSourceDao.getBookSource("http://127.0.0.1/a")!!.bookSourceGroup)
        assertEquals(null, appDb.bookSourceDao.getBookSource("http://127.0.0.1/b")!!.bookSourceGroup)

        // With submit false, the filter still follows the typed text, narrowing the list to the
        // group's one member.
        activity.searchView.setQuery("新组", false)
        waitFor(5_000) { activity.adapter.itemCount == 1 }
        assertEquals("甲源", activity.adapter.getItem(0)!!.bookSourceName)
    }

    @Test
    fun theGroupDialogsDeleteTakesTheGroupOffEverySourceThatHasIt() {
        // 丙源 has two groups and 丁源 has one, so deleting 甲组 should leave 乙组 on the first and
        // nothing on the second.
        appDb.bookSourceDao.insert(
            BookSource("http://127.0.0.1/c", "丙源", bookSourceGroup = "甲组,乙组"),
            BookSource("http://127.0.0.1/d", "丁源", bookSourceGroup = "甲组")
        )
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_group_manage, 0)
        // Idling lets the dialog fragment commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Once the groups have loaded, the row to delete is found by its position in groupsData.
        waitFor(5_000) { dialog.viewModel.groupsData.value?.contains("乙组") == true }
        val position = dialog.viewModel.groupsData.value!!.indexOf("甲组")
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.tv_del).performClick()
        waitFor(5_000) { dialog.viewModel.groupsData.value?.contains("甲组") == false }
        assertEquals("乙组", appDb.bookSourceDao.getBookSource("http://127.0.0.1/c")!!.bookSourceGroup)
        // A source losing its only group ends up with null, not an empty string.
        assertEquals(null, appDb.bookSourceDao.getBookSource("http://127.0.0.1/d")!!.bookSourceGroup)
    }

    @Test
    fun theGroupDialogsAddGivesTheGroupToTheSourcesWithoutOne() {
        // 壬源 has no group and 癸源 has 甲组, so only one of them should receive the new group.
        appDb.bookSourceDao.insert(BookSource("http://127.0.0.1/i", "壬源"), BookSource("http://127.0.0.1/j", "癸源", bookSourceGroup = "甲组"))
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_group_manage, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        // The group dialog's window spans the full width.
        assertTrue(dialog.requireDialog().window!!.attributes.width == android.view.ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.requireView().findViewById<TextView>(R.id.tv_add).performClick()
        val addDialog = ShadowDialog.getLatestDialog() as AlertDialog
        addDialog.findViewById<EditText>(R.id.edit_view)!!.setText("新加组")
        addDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { dialog.viewModel.groupsData.value?.contains("新加组") == true }
        // The source without a group gets the new one, and 癸源 keeps 甲组.
        assertEquals("新加组", appDb.bookSourceDao.getBookSource("http://127.0.0.1/i")!!.bookSourceGroup)
        assertEquals("甲组", appDb.bookSourceDao.getBookSource("http://127.0.0.1/j")!!.bookSourceGroup)
    }

    @Test
    fun exportsTheSelectedSourcesToAFile() {
        appDb.bookSourceDao.insert(
            BookSource("http://127.0.0.1/g", "庚源"),
            BookSource("http://127.0.0.1/h", "辛源", customOrder = 1)
        )
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        waitFor(5_000) { activity.adapter.items.any { it.bookSourceName == "辛源" } }
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1000, 2000)
        val position = activity.adapter.items.indexOfFirst { it.bookSourceName == "庚源" }
        val box = activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<CheckBox>(R.id.cb_book_source)
        box.isPressed = true
        box.isChecked = true
        // Exporting starts HandleFileActivity and leaves the written file in its fileData.
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_export_selection, 0)
        assertEquals(HandleFileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val file = HandleFileActivity.fileData!!.file as java.io.File
        assertEquals("bookSource.json", file.name)
        // Only the checked source appears in the file.
        assertTrue(file.readText().contains("http://127.0.0.1/g"))
        assertFalse(file.readText().contains("http://127.0.0.1/h"))
    }

    @Test
    fun theOnlineImportListsTheSourcesOfTheTypedUrlsBody() {
        // A JDK HTTP server bound to port 0 takes any free port. Only /sources.json has a context,
        // so /missing.json gets a 404.
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/sources.json") { exchange ->
            val body = """[{"bookSourceUrl":"http://127.0.0.1/n","bookSourceName":"网络源"}]""".toByteArray()
            // The content length is the body's byte count, so the client reads the body whole.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // use closes the response stream, which ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
            // Opens the online import dialog, types the full URL with the server's port and
            // confirms.
            fun importUrl(path: String) {
                activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_import_online, 0)
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                dialog.findViewById<EditText>(R.id.edit_view)!!.setText("http://127.0.0.1:${server.address.port}$path")
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            importUrl("/missing.json")
            // A failed fetch shows a toast that starts with the status code.
            waitFor(5_000) { ShadowToast.getTextOfLatestToast()?.startsWith("404") == true }

            importUrl("/sources.json")
            // A good body opens ImportBookSourceDialog, whose view model holds the parsed sources.
            waitFor(5_000) { activity.supportFragmentManager.fragments.any { it is ImportBookSourceDialog } }
            val import = activity.supportFragmentManager.fragments.filterIsInstance<ImportBookSourceDialog>().single()
            waitFor(5_000) { import.viewModel.allSources.isNotEmpty() }
            assertEquals("网络源", import.viewModel.allSources.single().bookSourceName)
        } finally {
            // stop(0) shuts down at once, and it also runs when an assertion has failed.
            server.stop(0)
        }
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theCheckSettingsCheckTheSelectedSourcesOnTheirServersAndShowEachResult() {
        // start returns the server's base URL, which prefixes the sources that should reach it.
        val base = ReplacementServer.start()
        // Opening and closing a ServerSocket on port 0 yields a free port that nothing listens on
        // afterwards, so this source cannot be reached.
        val closed = "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/z"
        // 戊源's check word is found on the server, 己源's is not, and 庚源's server is closed, giving
        // one of each outcome.
        appDb.bookSourceDao.insert(
            BookSource("$base/e", "戊源", ruleSearch = SearchRule(checkKeyWord = "山河")),
            BookSource("$base/f", "己源", customOrder = 1, ruleSearch = SearchRule(checkKeyWord = "没有这本书")),
            BookSource(closed, "庚源", customOrder = 2, ruleSearch = SearchRule(checkKeyWord = "山河"))
        )
        val activity = Robolectric.buildActivity(BookSourceActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        // Waiting for the last inserted source means all three rows exist.
        waitFor(5_000) { activity.adapter.items.any { it.bookSourceName == "庚源" } }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Positions are looked up by name, then each row's box is pressed and checked.
        listOf("戊源", "己源", "庚源").map { name -> activity.adapter.items.indexOfFirst { it.bookSourceName == name } }.forEach {
            val box = list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.cb_book_source)
            box.isPressed = true
            box.isChecked = true
        }
        activity.binding.titleBar.toolbar.menu.performIdentifierAction(R.id.menu_check_source_config, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val config = activity.supportFragmentManager.fragments.filterIsInstance<CheckSourceConfig>().single()
        // The config dialog shows its five check steps and then the confirm button, in this order.
        assertEquals(listOf("搜索", "发现", "详情", "目录", "正文", "确定"), config.binding.run {
            listOf(cbSearch, cbDiscovery, cbInfo, cbCategory, cbContent, tvOk).map { it.text.toString() }
        })
        // A positive width shows the confirm button was laid out with room.
        assertTrue(config.binding.tvOk.width > 0)
        config.binding.tvOk.performClick()

        // Confirming only records a request for CheckSourceService, so the test creates and starts
        // the service itself from that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(CheckSourceService::class.java.name, intent.component!!.className)
        Robolectric.buildService(CheckSourceService::class.java, intent).create().startCommand(0, 1)
        // Returns the check message of the row holding url, or null when that row has no view
        // holder.
        fun message(url: String) = list.findViewHolderForAdapterPosition(
            activity.adapter.items.indexOfFirst { it.bookSourceUrl == url }
        )?.itemView?.findViewById<TextView>(R.id.tv_check_message)?.text?.toString()
        // Each round lays the list out again so the rows show new messages. The check counts as
        // done once the search box shows 失效 and the closed source's row has a message.
        waitFor(15_000) {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            activity.searchView.query.toString() == "失效" && message(closed) != null
        }
        // 己源's search returned nothing, and 庚源's check failed against its closed port.
        assertEquals("搜索结果为空", message("$base/f"))
        assertTrue(message(closed)!!.startsWith("校验失败"))
        // Both failing sources end up in the 失效 group, while 戊源 has no group.
        assertEquals("失效", appDb.bookSourceDao.getBookSource("$base/f")!!.bookSourceGroup)
        assertEquals("失效", appDb.bookSourceDao.getBookSource(closed)!!.bookSourceGroup)
        assertEquals(null, appDb.bookSourceDao.getBookSource("$base/e")!!.bookSourceGroup)
        // The passing source's message is read from CheckSourceState.messages by URL rather than
        // from its row.
        assertEquals("校验成功", io.legado.app.model.CheckSourceState.messages["$base/e"])
    }
}
