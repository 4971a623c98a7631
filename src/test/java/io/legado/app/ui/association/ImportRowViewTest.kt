/*
 * Checks, for six kinds of importable JSON, that the import dialog opened through a file
 * association lets the user view a row's JSON before importing it. Each test writes a one-element
 * JSON array and passes it to viewFirstRow. That helper opens FileAssociationActivity with an
 * ACTION_VIEW intent on the file, waits for the dialog's list to fill, taps the first row's
 * tv_open and returns the text of the CodeDialog the tap opens. A test passes when that text
 * contains the entry's name, and the whole text is the failure message.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import io.legado.app.R
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportRowViewTest {

    /** Sends [json] to the app, then taps 查看 on the first row of the import dialog it opens; the JSON shown. */
    private fun viewFirstRow(fileName: String, json: String): String {
        // Each test uses its own file name in the cache dir, and writeText replaces any earlier
        // content of that file.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, fileName)
        file.writeText(json)
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()
        var dialog: DialogFragment? = null
        // The dialog is taken as the first DialogFragment of any class. The wait lasts until one
        // exists and its recycler_view adapter reports at least one row, since the rows are parsed
        // asynchronously.
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            val list = dialog?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // Running the main looper's pending tasks lets the list bind and lay out its holders;
        // otherwise findViewHolderForAdapterPosition(0) below could return null.
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tv_open).performClick()
        var code: CodeDialog? = null
        // The CodeDialog lives in the import dialog's child fragment manager, not the activity's,
        // and is only usable once its view exists.
        waitFor {
            code = dialog!!.childFragmentManager.fragments.filterIsInstance<CodeDialog>().firstOrNull()
            code?.view != null
        }
        return code!!.requireView().findViewById<EditText>(R.id.code_view).text.toString()
    }

    @Test
    fun viewShowsADictRuleBeforeImport() {
        val text = viewFirstRow("dict.json", """[{"name":"汉语词典","urlRule":"http://localhost/dict"}]""")
        assertTrue(text, text.contains("汉语词典"))
    }

    @Test
    fun viewShowsAnHttpTtsBeforeImport() {
        val text = viewFirstRow("tts.json", """[{"id":77,"name":"云朗读","url":"http://localhost/tts","contentType":"audio/mpeg"}]""")
        assertTrue(text, text.contains("云朗读"))
    }

    @Test
    fun viewShowsAnRssSourceBeforeImport() {
        val text = viewFirstRow("rss3.json", """[{"sourceUrl":"http://localhost/rss3","sourceName":"晚报"}]""")
        assertTrue(text, text.contains("晚报"))
    }

    @Test
    fun viewShowsAReplaceRuleBeforeImport() {
        val text = viewFirstRow("replace.json", """[{"name":"去广告","pattern":"广告"}]""")
        assertTrue(text, text.contains("去广告"))
    }

    @Test
    fun viewShowsATxtTocRuleBeforeImport() {
        val text = viewFirstRow("toc.json", """[{"name":"第几章","rule":"^第.+章"}]""")
        assertTrue(text, text.contains("第几章"))
    }

    @Test
    fun viewShowsAThemeBeforeImport() {
        val text = viewFirstRow("theme.json", """[{"themeName":"夜蓝"}]""")
        assertTrue(text, text.contains("夜蓝"))
    }
}
