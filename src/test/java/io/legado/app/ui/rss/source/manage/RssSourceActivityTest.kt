/*
 * Robolectric test that imports one RSS source from a JSON file through the import dialog's
 * visible 确定 button. It then lists that source by name on the source screen and uses the row's
 * popup menu twice. The edit entry starts the edit screen, and the open entry starts the sort
 * screen, each with the source URL as an extra.
 */
package io.legado.app.ui.rss.source.manage

import io.legado.app.settingsEntry
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.databinding.ItemRssSourceBinding
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.association.ImportRssSourceDialog
import io.legado.app.ui.rss.article.RssSortActivity
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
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
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RssSourceActivityTest {

    /**
     * Runs before each test and empties the RSS source table, so the itemCount == 1 checks below
     * count only the source this test imports.
     */
    @Before
    fun clearSources() = appDb.rssSourceDao.delete(*appDb.rssSourceDao.all.toTypedArray())

    @Test
    fun anImportedSourceIsListedByNameAndItsRowMenuEditsAndOpensIt() {
        // the import dialog's 确定, as a user sees and taps it
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "rss.json")
        file.writeText("""{"sourceUrl":"http://localhost/rss","sourceName":"本地订阅"}""")
        val importer = Robolectric.buildActivity(FileAssociationActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        var dialog: ImportRssSourceDialog? = null
        waitFor {
            dialog = importer.supportFragmentManager.fragments.filterIsInstance<ImportRssSourceDialog>().firstOrNull()
            dialog?.adapter?.itemCount == 1
        }
        val ok = dialog!!.binding.tvOk
        assertEquals("确定", ok.text.toString())
        // A hidden button or one with zero size could not be tapped by a user, even though
        // performClick would still fire.
        assertTrue(ok.isShown && ok.width > 0 && ok.height > 0)
        ok.performClick()
        waitFor { appDb.rssSourceDao.getByKey("http://localhost/rss") != null }

        val activity = Robolectric.buildActivity(RssSourceActivity::class.java, settingsEntry(R.id.rss_source_layout)).setup().get()
        val list = activity.binding.recyclerView
        waitFor { list.adapter?.itemCount == 1 }
        // Exact 720 × 1280 specs and a layout bind the first row, so the holder at position 0
        // exists and its menu icon gets a real size.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val row = ItemRssSourceBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("本地订阅", row.tvName.text.toString())
        assertTrue(row.ivMenuMore.width > 0 && row.ivMenuMore.height > 0)

        row.ivMenuMore.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertTrue(shadowOf(menu).isShowing)
        menu.menu.performIdentifierAction(R.id.menu_edit, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, so the
        // check after the open action sees only the intent that action started.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RssSourceEditActivity::class.java.name, started.component!!.className)
        assertEquals("http://localhost/rss", started.getStringExtra("sourceUrl"))

        row.ivMenuMore.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.menu_open, 0)
        val sorts = shadowOf(activity).nextStartedActivity
        assertEquals(RssSortActivity::class.java.name, sorts.component!!.className)
        assertEquals("http://localhost/rss", sorts.getStringExtra("url"))
    }
}
