package io.legado.app.ui.association

import android.content.Intent
import android.net.Uri
import android.os.Looper
import io.legado.app.data.appDb
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileAssociationActivityTest {

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun importsAReplaceRuleFileSentToTheApp() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "rules.json")
        file.writeText("""[{"id":4242,"name":"去广告","pattern":"广告\\d+","replacement":""}]""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()

        var dialog: ImportReplaceRuleDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments
                .filterIsInstance<ImportReplaceRuleDialog>().firstOrNull()
            dialog?.adapter?.itemCount == 1
        }
        assertEquals("去广告", dialog!!.adapter.getItem(0)!!.name)

        dialog!!.binding.tvOk.performClick()
        waitFor { appDb.replaceRuleDao.findById(4242) != null }
        assertEquals("广告\\d+", appDb.replaceRuleDao.findById(4242)!!.pattern)
    }

    @Test
    fun importsABookSourceFileSentToTheApp() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "source.json")
        file.writeText("""{"bookSourceUrl":"http://localhost/src","bookSourceName":"本地书源"}""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()

        var dialog: ImportBookSourceDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments
                .filterIsInstance<ImportBookSourceDialog>().firstOrNull()
            dialog?.adapter?.itemCount == 1
        }
        assertEquals("本地书源", dialog!!.adapter.getItem(0)!!.bookSourceName)

        dialog!!.binding.tvOk.performClick()
        waitFor { appDb.bookSourceDao.getBookSource("http://localhost/src") != null }
        assertEquals("本地书源", appDb.bookSourceDao.getBookSource("http://localhost/src")!!.bookSourceName)
    }
}
