package io.legado.app.ui.association

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import io.legado.app.R
import io.legado.app.ui.widget.dialog.CodeDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImportBookSourceViewTest {

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun viewShowsTheSourceOfARowBeforeImport() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "view_source.json")
        file.writeText("""{"bookSourceUrl":"http://localhost/view","bookSourceName":"查看书源"}""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()

        var dialog: ImportBookSourceDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments
                .filterIsInstance<ImportBookSourceDialog>().firstOrNull()
            dialog?.adapter?.itemCount == 1
        }
        shadowOf(Looper.getMainLooper()).idle()
        val row = dialog!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.tv_open).performClick()

        var code: CodeDialog? = null
        waitFor {
            code = dialog!!.childFragmentManager.fragments.filterIsInstance<CodeDialog>().firstOrNull()
            code?.view != null
        }
        val text = code!!.requireView().findViewById<EditText>(R.id.code_view).text.toString()
        assertTrue(text, text.contains("查看书源") && text.contains("http://localhost/view"))
    }
}
