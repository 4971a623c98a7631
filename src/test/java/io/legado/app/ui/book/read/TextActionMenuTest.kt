/*
 * Robolectric tests of the reader's text action menu. Each test opens the server book through
 * openServerBookInReader and long-presses the first character of the page. The first test checks
 * the three row entries and what each one starts: the clipboard, a web search from the more list,
 * a share chooser and the content search. It also checks that a tap elsewhere closes the menu and
 * clears the selection. The second test drags the read menu's seek bar so chapters get cached,
 * then carries a content search result back into the reader as an activity result.
 * ReplacementServer is started before each test and stopped after it.
 */
package io.legado.app.ui.book.read

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import io.legado.app.ReplacementServer
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextActionMenuTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aLongPressShowsCopyShareAndSearchInOneRowEachWorkingAndATapElsewhereClosesIt() {
        val reader = openServerBookInReader()
        val readView = reader.binding.readView
        val text = readView.tvContent
        val menu = reader.textActionMenu
        val root = menu.binding.root
        fun layOut() {
            // Width AT_MOST 1080 lets the popup size itself as it would on a 1080 px screen, and
            // an unspecified height gives it its natural height.
            root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        /** Long-presses the first character; the menu's first row, laid out on a 1080 px screen. */
        fun openRow(): List<TextView> {
            longPressFirstChar(readView)
            assertTrue(menu.isShowing)
            layOut()
            // The root being exactly as tall as the first row shows that nothing else in the popup
            // adds height while only that row is shown.
            assertEquals(menu.binding.recyclerView.height, root.height)
            val row = menu.binding.recyclerView
            return (0 until row.childCount).map { row.getChildAt(it) as TextView }
        }

        val row = openRow()
        assertEquals(listOf("复制", "分享", "搜索正文"), row.map { it.text.toString() })
        // Every entry must be visible and end within the popup's width, so none is cut off.
        assertTrue(row.all { it.visibility == View.VISIBLE && it.right <= root.width })
        row[0].performClick()
        val clipboard = reader.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The long press selects a single character, so each entry's payload is the first
        // character of the page.
        assertEquals(text.text.substring(0, 1), clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Using an entry closes the menu, which is why every later step opens the row again.
        assertFalse(menu.isShowing)

        openRow()
        menu.binding.ivMenuMore.performClick()
        // Laying out again gives the newly shown more list its children; its first entry is
        // expected to start ACTION_WEB_SEARCH.
        layOut()
        (menu.binding.recyclerViewMore.getChildAt(0) as TextView).performClick()
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(reader).nextStartedActivity.action)

        openRow()[1].performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, and the
        // selected text is inside that inner intent.
        val share = shadowOf(reader).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text.text.substring(0, 1), share.getStringExtra(Intent.EXTRA_TEXT))

        openRow()[2].performClick()
        val search = shadowOf(reader).nextStartedActivity
        assertEquals(SearchContentActivity::class.java.name, search.component!!.className)
        assertEquals(text.text.substring(0, 1), search.getStringExtra("searchWord"))

        openRow()
        val now = SystemClock.uptimeMillis()
        // A quick down and up 50 ms apart at (100, 100), away from the press point, acts as a tap
        // rather than a press.
        readView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        readView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100f, 100f, 0))
        assertFalse(menu.isShowing)
        // The same tap also empties the selection.
        assertEquals("", text.selectedText)
    }

    @Test
    fun aSearchContentResultPickedOpensItsChapterInTheReader() {
        val reader = openServerBookInReader()
        val text = reader.binding.readView.tvContent
        reader.binding.readMenu.runMenuIn()
        val seekBar = reader.binding.readMenu.seekReadPage
        // A 200x40 layout gives touch positions meaning: x 5 lies near the start of the bar and x
        // 195 near its end.
        seekBar.layout(0, 0, 200, 40)
        /** Drags the menu's seek bar to [x] and waits for chapter [n], so its text is cached for the search. */
        fun seekTo(x: Float, n: Int) {
            val now = SystemClock.uptimeMillis()
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 20f, 0))
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, 20f, 0))
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, 20f, 0))
            waitFor { text.text.contains("第${n}章") }
        }
        seekTo(5f, 1)
        // Moving to the far end makes 第3章 current, so picking a result from 第1章 must move the
        // reader back.
        seekTo(195f, 3)
        reader.binding.readMenu.tvClose.performClick()

        longPressFirstChar(reader.binding.readView)
        val root = reader.textActionMenu.binding.root
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        // Child 2 is the third row entry, 搜索正文, in the order the first test asserts.
        reader.textActionMenu.binding.recyclerView.getChildAt(2).performClick()
        val request = shadowOf(reader).nextStartedActivity
        val search = Robolectric.buildActivity(SearchContentActivity::class.java, request).setup().get()
        waitFor { search.adapter.itemCount > 1 }
        // measure(0, 0) is UNSPECIFIED in both directions, so every row gets measured before the
        // layout.
        search.binding.recyclerView.measure(0, 0)
        search.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals("第1章", search.adapter.getItem(0)!!.chapterTitle)
        search.binding.recyclerView.getChildAt(0).performClick()
        // The search activity's result is delivered to the reader by hand with receiveResult,
        // using the same request Intent.
        shadowOf(reader).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitFor { text.text.contains("第1章") }
        // durChapterIndex is zero-based, so 0 is 第1章.
        assertEquals(0, ReadBook.durChapterIndex)
        assertTrue(text.text.contains("第1章"))
    }
}
