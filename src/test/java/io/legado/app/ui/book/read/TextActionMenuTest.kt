package io.legado.app.ui.book.read

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import io.legado.app.ReplacementServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextActionMenuTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aLongPressOpensTheSelectionsMenuWhoseCopyTakesTheSelectedText() {
        val reader = openServerBookInReader()
        val readView = reader.binding.readView
        val text = readView.tvContent
        longPressFirstChar(readView)
        val menu = reader.textActionMenu
        assertTrue(menu.isShowing)

        val root = menu.binding.root
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        menu.binding.ivMenuMore.performClick()
        assertEquals(View.VISIBLE, menu.binding.recyclerViewMore.visibility)
        menu.binding.ivMenuMore.performClick()
        assertEquals(View.VISIBLE, menu.binding.recyclerView.visibility)
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val copy = menu.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("复制", (copy as android.widget.TextView).text.toString())
        copy.performClick()
        val clipboard = reader.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text.selectedText, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(text.text.substring(0, 1), text.selectedText)
        assertFalse(menu.isShowing)
    }
}
