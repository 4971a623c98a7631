/*
 * Sends files to FileAssociationActivity as VIEW Intents on files in the cache dir and follows
 * what opens. For replace rules, dict rules and book sources that is an import dialog, and for a
 * txt book it is the reader; one test shows the crash logs dialog on its own. Each test polls
 * fragments with waitFor until the expected dialog appears and its adapter holds the parsed items.
 * It then taps a view and waits for appDb or the next fragment. sendBookSource holds the write,
 * launch and wait shared by both book source tests.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.ui.about.CrashLogsDialog
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.widget.dialog.CodeDialog
import io.legado.app.ui.widget.dialog.TextDialog
import io.legado.app.utils.showDialogFragment
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileAssociationActivityTest {

    @Test
    fun importsAReplaceRuleFileSentToTheApp() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "rules.json")
        // The raw string holds the pattern with a doubled backslash, which JSON reads as one, so
        // the stored pattern equals the plain string 广告\\d+ in the assertion below.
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
        // Waits until the rule with the file's id 4242 is stored.
        waitFor { appDb.replaceRuleDao.findById(4242) != null }
        assertEquals("广告\\d+", appDb.replaceRuleDao.findById(4242)!!.pattern)
    }

    @Test
    fun aTapOnADictRulesBoxUnticksItSoOkLeavesItOut() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "dicts.json")
        file.writeText("""[{"name":"汉语词典","urlRule":"http://localhost/d1"},{"name":"英汉词典","urlRule":"http://localhost/d2"}]""")
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()
        var dialog: ImportDictRuleDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<ImportDictRuleDialog>().firstOrNull()
            dialog?.adapter?.itemCount == 2
        }
        // Idled so the rows are bound before row 0's view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val box = dialog!!.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.widget.CheckBox>(R.id.cb_source)
        // a touch sets the pressed state while the click runs
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        // Only row 0 was tapped and row 1 reads true, so both rows start ticked and the tap
        // flipped row 0.
        assertEquals(listOf(false, true), dialog!!.viewModel.selectStatus)

        dialog!!.binding.tvOk.performClick()
        waitFor { appDb.dictRuleDao.getByName("英汉词典") != null }
        // Once the kept rule is stored, the unticked 汉语词典 must be absent.
        assertEquals(null, appDb.dictRuleDao.getByName("汉语词典"))
    }

    /** Sends a one-source JSON file to the app; the import dialog it opens, once it lists the source. */
    private fun sendBookSource(fileName: String, json: String): ImportBookSourceDialog {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, fileName)
        file.writeText(json)
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()

        var dialog: ImportBookSourceDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments
                .filterIsInstance<ImportBookSourceDialog>().firstOrNull()
            // The JSON here is a single object, not an array, and is still expected to give one
            // row.
            dialog?.adapter?.itemCount == 1
        }
        // waitFor gives up after 10 s, so if no dialog appeared the !! throws here.
        return dialog!!
    }

    @Test
    fun importsABookSourceFileSentToTheApp() {
        val dialog = sendBookSource("source.json", """{"bookSourceUrl":"http://localhost/src","bookSourceName":"本地书源"}""")
        assertEquals("本地书源", dialog.adapter.getItem(0)!!.bookSourceName)

        dialog.binding.tvOk.performClick()
        waitFor { appDb.bookSourceDao.getBookSource("http://localhost/src") != null }
        assertEquals("本地书源", appDb.bookSourceDao.getBookSource("http://localhost/src")!!.bookSourceName)
    }

    @Test
    fun putsATxtBookSentToTheAppOnTheShelfAndReadsIt() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "旧梦.txt")
        // Two chapter headings with one line of body each; the reader checks both chapters below.
        file.writeText("第一章 开始\n山河旧梦。\n第二章 归来\n故人重逢。\n")
        // The file URI string is the key the book is stored under and the bookUrl extra the reader
        // gets.
        val bookUrl = Uri.fromFile(file).toString()
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file))
        val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()

        // No tap is made here: the activity finishes by itself.
        waitFor { activity.isFinishing }
        val book = appDb.bookDao.getBook(bookUrl)!!
        // The book name is the file name without .txt.
        assertEquals("旧梦", book.name)
        assertTrue(book.inBookshelf)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, started.component!!.className)
        assertEquals(bookUrl, started.getStringExtra("bookUrl"))

        // The started Intent opens the reader itself, to check that the first chapter is shown.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup().get()
        waitFor { reader.binding.readView.tvContent.text.isNotEmpty() }
        assertEquals("第一章 开始", reader.binding.readView.tvTitle.text.toString())
        assertEquals("山河旧梦。", reader.binding.readView.tvContent.text.toString().trim())

        // A tap on the right side at the chapter's end opens the next chapter.
        val readView = reader.binding.readView
        val time = android.os.SystemClock.uptimeMillis()
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP, at the last pixel on the right at mid-height
        // and 50 ms apart, which makes a short tap.
        readView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, 0, readView.width - 1f, readView.height / 2f, 0))
        readView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, 1, readView.width - 1f, readView.height / 2f, 0))
        waitFor { readView.tvTitle.text.toString() == "第二章 归来" }
        assertEquals("故人重逢。", readView.tvContent.text.toString().trim())
    }

    @Test
    fun crashLogsDialogListsTheLogsAndShowsOne() {
        val context = RuntimeEnvironment.getApplication()
        // The external cache dir when there is one, else the internal one.
        val dir = File(context.externalCacheDir ?: context.cacheDir, "crash").apply { mkdirs() }
        File(dir, "crash-1.log").writeText("java.lang.IllegalStateException")
        // A bare AppCompatActivity hosts the dialog, so no app screen is involved.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CrashLogsDialog()
        activity.showDialogFragment(dialog)

        waitFor { dialog.isAdded && dialog.adapter.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // The TextDialog this opens is a child fragment of the crash logs dialog, so it is looked
        // up there.
        dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var text: TextDialog? = null
        waitFor {
            text = dialog.childFragmentManager.fragments.filterIsInstance<TextDialog>().firstOrNull()
            text != null
        }
        // Title and content come from the dialog's arguments: the file name and the file's text.
        assertEquals("crash-1.log", text!!.requireArguments().getString("title"))
        assertEquals("java.lang.IllegalStateException", text!!.requireArguments().getString("content"))
    }

    @Test
    fun viewShowsTheSourceOfARowBeforeImport() {
        val dialog = sendBookSource("view_source.json", """{"bookSourceUrl":"http://localhost/view","bookSourceName":"查看书源"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // tv_open shows the row's source before anything is imported.
        row.findViewById<android.view.View>(R.id.tv_open).performClick()

        var code: CodeDialog? = null
        waitFor {
            code = dialog.childFragmentManager.fragments.filterIsInstance<CodeDialog>().firstOrNull()
            code?.view != null
        }
        val text = code!!.requireView().findViewById<EditText>(R.id.code_view).text.toString()
        // The text must hold both the name and the URL; it doubles as the failure message.
        assertTrue(text, text.contains("查看书源") && text.contains("http://localhost/view"))
    }
}
