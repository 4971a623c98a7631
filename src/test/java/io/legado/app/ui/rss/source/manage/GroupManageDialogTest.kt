/*
 * Robolectric tests that drive the group dialog of the RSS source screen through its real views
 * and check the list its view model posts to groupsData. The first test adds names through the
 * dialog's input prompt. The second imports a source whose JSON carries two groups, checks that
 * source in the list, adds a group and saves. Loading, importing and saving finish after the
 * clicks, so the tests idle the main looper or poll before asserting.
 */
package io.legado.app.ui.rss.source.manage

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.appDb
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.association.ImportRssSourceDialog
import io.legado.app.waitFor
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupManageDialogTest {

    /**
     * Each idle runs the queued main-thread work: the first lets the name prompt appear so it can
     * be fetched, and the second lets the confirmed name reach groupsData.
     */
    private fun addGroup(dialog: GroupManageDialog, name: String) {
        dialog.requireView().findViewById<android.view.View>(R.id.tv_add).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.findViewById<EditText>(R.id.edit_view)!!.setText(name)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addAsksAGroupNameABlankNameAddsNoneAndACommaAddsTwo() {
        val activity = Robolectric.buildActivity(RssSourceActivity::class.java).setup().get()
        GroupManageDialog().show(activity.supportFragmentManager, "group")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        // The screen's own load posts the stored groups first.
        repeat(100) {
            // return@repeat ends only the current pass, so once the value is set the remaining
            // passes return without sleeping; the wait is capped near 100 × 50 ms = 5 s.
            if (dialog.viewModel.groupsData.value != null) return@repeat
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val stored = dialog.viewModel.groupsData.value.orEmpty()
        addGroup(dialog, "新组")
        addGroup(dialog, "  ")
        addGroup(dialog, "甲,乙")
        // New groups go after the stored ones in the order added: the blank name adds nothing and
        // "甲,乙" splits at the comma, so stored [a] becomes [a, 新组, 甲, 乙].
        assertEquals(stored + "新组" + "甲" + "乙", dialog.viewModel.groupsData.value)
    }

    @Test
    fun importedGroupsShowOneByOneAndAnAddedGroupGoesOntoTheCheckedSourceOnSave() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "rss2.json")
        file.writeText("""{"sourceUrl":"http://localhost/rss2","sourceName":"早报","sourceGroup":"新闻,头条"}""")
        val host = Robolectric.buildActivity(FileAssociationActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        var importDialog: ImportRssSourceDialog? = null
        waitFor {
            importDialog = host.supportFragmentManager.fragments.filterIsInstance<ImportRssSourceDialog>().firstOrNull()
            importDialog?.adapter?.itemCount == 1
        }
        importDialog!!.binding.tvOk.performClick()
        waitFor { appDb.rssSourceDao.getByKey("http://localhost/rss2") != null }

        val activity = Robolectric.buildActivity(RssSourceActivity::class.java).setup().get()
        waitFor { activity.adapter.items.any { it.sourceUrl == "http://localhost/rss2" } }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Laying the list out binds its rows; without it findViewHolderForAdapterPosition returns
        // null and the !! below throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val position = activity.adapter.items.indexOfFirst { it.sourceUrl == "http://localhost/rss2" }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.cb_source).performClick()
        activity.binding.tvGroup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupManageDialog>().single()
        // The imported "新闻,头条" appears as two entries in that order; the filter keeps that order
        // and drops any other stored groups.
        assertEquals(listOf("新闻", "头条"), dialog.viewModel.groupsData.value!!.filter { it == "新闻" || it == "头条" })

        addGroup(dialog, "体育")
        activity.binding.tvSave.performClick()
        // The saved value is polled rather than read at once; the added group is joined after the
        // existing two with a comma.
        waitFor { appDb.rssSourceDao.getByKey("http://localhost/rss2")!!.sourceGroup == "新闻,头条,体育" }
        assertEquals("新闻,头条,体育", appDb.rssSourceDao.getByKey("http://localhost/rss2")!!.sourceGroup)
        // Deletes the imported source so it does not stay in the database that other tests use.
        appDb.rssSourceDao.delete(appDb.rssSourceDao.getByKey("http://localhost/rss2")!!)
    }
}
