/*
 * Checks that a custom group chosen from the RSS import dialog's toolbar menu is added to an
 * imported source's own group. The file holds a single source object, not an array, with group 新闻.
 * The test waits until ImportRssSourceDialog lists that one source, runs the first menu item,
 * types 科技, ticks the add-group checkbox and confirms. The menu title must then show +分组：科技, and
 * the import must store the source with 新闻,科技: the existing group first, then the added one.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportRssSourceDialogTest {

    @Test
    fun customGroupFromTheMenuIsAddedToTheImportedSources() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "rss.json")
        file.writeText("""{"sourceUrl":"http://localhost/rss","sourceName":"本地订阅","sourceGroup":"新闻"}""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()

        var dialog: ImportRssSourceDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments
                .filterIsInstance<ImportRssSourceDialog>().firstOrNull()
            dialog?.adapter?.itemCount == 1
        }
        // The custom-group action is taken to be the menu's first item; the same item's title is
        // read again after the group dialog closes.
        val item = dialog!!.binding.toolBar.menu.getItem(0)
        dialog!!.binding.toolBar.menu.performIdentifierAction(item.itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The menu action shows an AlertDialog rather than a fragment, so it is fetched as the
        // latest dialog Robolectric recorded once the looper has run.
        val groupDialog = ShadowDialog.getLatestDialog() as AlertDialog
        groupDialog.findViewById<EditText>(R.id.edit_group_name)!!.setText("科技")
        groupDialog.findViewById<CheckBox>(R.id.cb_add_group)!!.isChecked = true
        groupDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button's result reaches the menu title through the main looper, so the
        // looper is idled before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+分组：科技", item.title.toString())

        dialog!!.binding.tvOk.performClick()
        // The import writes to the database asynchronously, so the test waits for the source to
        // appear under its sourceUrl key.
        waitFor { appDb.rssSourceDao.getByKey("http://localhost/rss") != null }
        assertEquals("新闻,科技", appDb.rssSourceDao.getByKey("http://localhost/rss")!!.sourceGroup)
    }
}
