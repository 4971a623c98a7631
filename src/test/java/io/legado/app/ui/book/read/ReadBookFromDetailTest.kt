/*
 * Drives the reader end to end from a book's detail screen against a local replacement server that
 * is started before each test and stopped after it. openReader is the shared path: it loads the
 * detail page for a book id, confirms the read dialog, then builds the reader from the intent the
 * detail screen started. The tests then tap page edges to change chapters, import replace rules
 * and flip the simplified/traditional converter, and read two books for set times to check the
 * totals on the Mine tab and in the reading records.
 */
package io.legado.app.ui.book.read

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.association.ImportReplaceRuleDialog
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.my.MineFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The reader as the novel detail's 立即阅读 opens it on the replacement server's books. */
@RunWith(RobolectricTestRunner::class)
class ReadBookFromDetailTest {

    /**
     * Base URL returned by the server on start; openReader builds every detail URL from it.
     */
    private lateinit var base: String

    @Before
    fun startServer() {
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Returns the reader only after its page text is non-empty, so callers can read title and
     * content at once.
     */
    private fun openReader(id: String, name: String): ActivityController<ReadBookActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=$id")
        val detail = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        // The detail page loads asynchronously, so this waits until the expected book name shows
        // rather than clicking too early.
        waitFor(10_000) { detail.binding.nameText.text.toString() == name }
        detail.binding.tvRead.performClick()
        // Idling lets the click post its confirmation dialog before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is captured in
        // the same call that tests it for null.
        waitFor(5_000) { shadowOf(detail).nextStartedActivity?.also { started = it } != null }
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup()
        waitFor(10_000) { reader.get().binding.readView.tvContent.text.isNotEmpty() }
        return reader
    }

    /**
     * Taps one side of the page: the x is 5/6 or 1/6 of the width (e.g. 900 or 180 on a 1080 px
     * view), at half the height.
     */
    private fun tap(readView: View, right: Boolean) {
        // Advancing the main looper a second first lets work posted by the previous page change
        // finish before the new touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val x = if (right) readView.width * 5 / 6f else readView.width / 6f
        val time = SystemClock.uptimeMillis()
        // Down and up share one down time, 50 ms apart, so they read as a single short tap.
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, readView.height / 2f, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, readView.height / 2f, 0))
    }

    @Test
    fun tapsOnTheSidesAtAChaptersEndOrStartOpenTheNextOrPreviousChapter() {
        val readView = openReader("1001", "山河旧梦").get().binding.readView
        assertEquals("第1章", readView.tvTitle.text.toString())
        tap(readView, right = true)
        // The chapter loads asynchronously, so the title is polled instead of asserted right after
        // the tap.
        waitFor(10_000) { readView.tvTitle.text.toString() == "第2章" }
        assertTrue(readView.tvContent.text.startsWith("山河旧梦第2章。"))
        tap(readView, right = true)
        waitFor(10_000) { readView.tvTitle.text.toString() == "第3章" }
        assertTrue(readView.tvContent.text.startsWith("山河旧梦第3章。"))
        // A left tap at the start of chapter 3 must go back to chapter 2.
        tap(readView, right = false)
        waitFor(10_000) { readView.tvTitle.text.toString() == "第2章" }
        assertEquals("第2章", readView.tvTitle.text.toString())
    }

    @Test
    fun theTextGoesThroughTheImportedReplaceRulesAndTheStyleDialogsConverter() {
        // Rule 7001 is a regex where "还?" makes the character optional, so both 雾还没有散 and 雾没有散
        // become 雾散了; rule 7002 is a plain-text swap of 面馆 for 茶馆.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "rules.json")
        file.writeText(
            """[{"id":7001,"name":"雾散","pattern":"雾还?没有散","replacement":"雾散了"},""" +
                """{"id":7002,"name":"茶馆","pattern":"面馆","replacement":"茶馆","isRegex":false}]"""
        )
        val import = Robolectric.buildActivity(FileAssociationActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get()
        var dialog: ImportReplaceRuleDialog? = null
        // The dialog is looked up on each poll and kept once its list shows both parsed rules.
        waitFor { import.supportFragmentManager.fragments.filterIsInstance<ImportReplaceRuleDialog>().firstOrNull()
            .also { dialog = it }?.adapter?.itemCount == 2 }
        dialog!!.binding.tvOk.performClick()
        // Waiting for the second rule in the database shows the import was written before the
        // reader opens.
        waitFor { appDb.replaceRuleDao.findById(7002) != null }
        // The finally block deletes both rules by id even when an assertion fails, so later tests
        // read unaltered text.
        try {
            val activity = openReader("1002", "星海来客").get()
            val content = activity.binding.readView.tvContent
            assertTrue(content.text.contains("清晨的雾散了，街口的茶馆已经升起了热气。"))

            // The menu's second child opens the style dialog; the 300 ms idle gives it time to
            // appear before single() looks it up.
            activity.binding.readMenu.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            val converter = activity.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single()
                .requireView().findViewById<TextView>(R.id.chinese_converter)
            converter.performClick()
            assertEquals("简繁转换：繁体", converter.text.toString())
            // The converter rewrites the book title and body, so the traditional title 星海來客 marks
            // the page as converted, with the replace rules still applied.
            waitFor { content.text.startsWith("星海來客") }
            assertTrue(content.text.contains("清晨的霧散了，街口的茶館已經升起了熱氣。"))
            // A second click switches back; 茶馆 in simplified shows rule 7002 still applies.
            converter.performClick()
            waitFor { content.text.startsWith("星海来客") }
            assertTrue(content.text.contains("茶馆"))
        } finally {
            appDb.replaceRuleDao.delete(*appDb.replaceRuleDao.all.filter { it.id == 7001L || it.id == 7002L }.toTypedArray())
        }
    }

    @Test
    fun theTimeTwoBooksWereReadShowsOnTheMineTabAndInTheReadingRecords() {
        // Idling the looper for 2 and then 3 minutes advances the clock the reader times; pause
        // then ends each session so it can be recorded.
        openReader("1001", "山河旧梦").also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2)) }.pause()
        openReader("1003", "长街剑影").also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3)) }.pause()
        // Records are written asynchronously, so the test waits for both before opening the main
        // screen.
        waitFor { appDb.readRecordDao.all.size >= 2 }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 4 of the pager holds MineFragment, which is looked up after idling.
        main.binding.viewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // 2 + 3 minutes gives 5, shown as a number view plus a unit view.
        assertEquals("5分钟", mine.binding.todayTime.text.toString() + mine.binding.todayTimeUnit.text)
        waitFor { mine.binding.totalTime.text.toString() == "5" }
        assertEquals("5分钟", mine.binding.totalTime.text.toString() + mine.binding.totalTimeUnit.text)

        val records = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter?.itemCount == 2 }
        // Measuring and laying out the list makes it bind rows, otherwise
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.let {
            it.findViewById<TextView>(R.id.tv_book_name).text.toString() + " " + it.findViewById<TextView>(R.id.tv_read_time).text
        }
        // The expected order puts the book read second, for 3 minutes, in the first row.
        assertEquals("长街剑影 0小时3分钟", row(0))
        assertEquals("山河旧梦 0小时2分钟", row(1))
    }
}
