/*
 * Drives group management from the bookshelf's title bar. 分组管理 opens GroupManageDialog; its
 * toolbar adds groups through GroupEditDialog, and its rows open that dialog to edit or delete a
 * group. Each change must reach both bookGroupDao and the shelf's tabs. clickMenu and
 * clickGroupRow tap by title or name and then idle the main looper, so the resulting dialog is
 * attached before a test looks it up. The tests check that a new group's id is a single bit no
 * other group holds, that a picked cover URI is saved, and that an edit dialog restored after
 * recreation updates its group instead of inserting another.
 */
package io.legado.app.ui.book.group

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupManageDialogTest {

    private fun clickMenu(menu: Menu, title: String) {
        // Items are matched by their shown title, and first fails the test when none matches. The
        // cast to MenuBuilder is needed because performItemAction is not part of Menu.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        (menu as MenuBuilder).performItemAction(item, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens 分组管理 from the shelf's title bar menu. */
    private fun openGroupManage(shelf: BookshelfFragment1): GroupManageDialog {
        clickMenu(shelf.binding.titleBar.toolbar.menu, "分组管理")
        // The dialog belongs to the shelf fragment's child manager, and single fails unless
        // exactly one is open.
        return shelf.childFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
    }

    /** Lays the group list out once it holds every group, and taps the row of the group named [name]. */
    private fun clickGroupRow(manage: GroupManageDialog, name: String) {
        val list = manage.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Rows are taken to follow the order of bookGroupDao.all. The wait lasts until both counts
        // match, and the index found in the DAO list is then used as the adapter position.
        waitFor { appDb.bookGroupDao.all.size == list.adapter?.itemCount }
        val position = appDb.bookGroupDao.all.indexOfFirst { it.groupName == name }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The tap goes to the tv_group view inside the row, which opens GroupEditDialog.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_group).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theShelfMenuManagesGroupsThatAddAndDeleteShelfPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val manage = openGroupManage(shelf)

        clickMenu(manage.requireView().findViewById<Toolbar>(R.id.tool_bar).menu, "添加分组")
        val add = manage.childFragmentManager.fragments.filterIsInstance<GroupEditDialog>().single()
        // the dialog spans the screen's width and its cover shows
        val cover = add.requireView().findViewById<View>(R.id.iv_cover)
        // Waits up to 2 seconds for the cover to be laid out before its size and the window's
        // MATCH_PARENT width are checked.
        waitFor(2_000) { cover.height > 0 }
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, add.dialog!!.window!!.attributes.width)
        assertTrue(cover.width > 0 && cover.height > 0)
        add.requireView().findViewById<EditText>(R.id.tie_group_name).setText("科幻")
        add.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // Reads the tab titles afresh on each call, since tabs come and go as groups are added and
        // deleted.
        val tabs = { (0 until shelf.binding.tabLayout.tabCount).map { shelf.binding.tabLayout.getTabAt(it)!!.text.toString() } }
        waitFor { "科幻" in tabs() }
        assertTrue("科幻" in tabs())
        // a new group's id is a bit that no other group holds, as a book's group sums them
        val ids = appDb.bookGroupDao.all.map { it.groupId }
        val id = ids[appDb.bookGroupDao.all.indexOfFirst { it.groupName == "科幻" }]
        // For example, a new id of 8 among 1, 2 and 4 passes. An id of 6 fails the bitCount check,
        // and an id of 2 when 2 already exists fails the overlap check.
        assertTrue(java.lang.Long.bitCount(id) == 1 && ids.none { it != id && (it and id) != 0L })

        clickGroupRow(manage, "科幻")
        // last is used rather than single because the earlier add dialog, also a GroupEditDialog,
        // may still be in the same manager.
        val edit = manage.childFragmentManager.fragments.filterIsInstance<GroupEditDialog>().last()
        edit.requireView().findViewById<View>(R.id.btn_delete).performClick()
        // Deleting must both remove the row and drop its tab; both updates happen asynchronously.
        waitFor { appDb.bookGroupDao.all.none { it.groupName == "科幻" } && "科幻" !in tabs() }
        assertTrue(appDb.bookGroupDao.all.none { it.groupName == "科幻" })
        assertTrue("科幻" !in tabs())
    }

    @Test
    fun aNewGroupKeepsThePickedCover() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val manage = openGroupManage(shelf)
        clickMenu(manage.requireView().findViewById<Toolbar>(R.id.tool_bar).menu, "添加分组")
        val add = manage.childFragmentManager.fragments.filterIsInstance<GroupEditDialog>().single()
        add.requireView().findViewById<View>(R.id.iv_cover).performClick()
        // Tapping the cover starts a picker for a result. The test answers it with RESULT_OK and a
        // content URI, and that URI string must be stored as the new group's cover.
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/cover.jpg")))
        add.requireView().findViewById<EditText>(R.id.tie_group_name).setText("封面组")
        add.requireView().findViewById<View>(R.id.btn_ok).performClick()
        waitFor { appDb.bookGroupDao.all.any { it.groupName == "封面组" } }
        assertEquals("content://docs/cover.jpg", appDb.bookGroupDao.all.single { it.groupName == "封面组" }.cover)
    }

    @Test
    fun aGroupEditedAcrossARecreatedScreenIsUpdatedNotAddedAgain() {
        // The id 1 shl 20 has one set bit; the final check uses it to tell an update, which keeps
        // this id, from an insert, which would add another row.
        appDb.bookGroupDao.insert(BookGroup(groupId = 1L shl 20, groupName = "旧名"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = controller.get().supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val manage = openGroupManage(shelf)
        clickGroupRow(manage, "旧名")

        // recreate destroys and rebuilds the activity, so the fragments fetched below are the
        // restored instances, not shelf and manage.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf2 = controller.get().supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val manage2 = shelf2.childFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        val edit = manage2.childFragmentManager.fragments.filterIsInstance<GroupEditDialog>().single()
        edit.requireView().findViewById<EditText>(R.id.tie_group_name).setText("新名")
        edit.requireView().findViewById<View>(R.id.btn_ok).performClick()
        waitFor { appDb.bookGroupDao.all.any { it.groupName == "新名" } }
        // Exactly one row may carry the old or new name, and it must still have the original id.
        assertEquals(listOf(1L shl 20), appDb.bookGroupDao.all.filter { it.groupName == "新名" || it.groupName == "旧名" }.map { it.groupId })
    }
}
