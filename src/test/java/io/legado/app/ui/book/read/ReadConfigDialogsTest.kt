/*
 * Opens a locally saved one-chapter book in the reader and exercises the dialogs reachable from
 * it: auto read, style and background, padding, tap zones, tips, search and the text editor.
 * openReader stores the book, its chapter and its text straight into the database and cache, so
 * most tests need no network; one test starts the replacement server for itself. The open, click
 * and pickItem helpers each idle the main looper after acting, so the fragment or preference a
 * test checks next is already in place. Results are read from fragments, ReadBookConfig, ReadBook
 * state and stored preferences.
 */
package io.legado.app.ui.book.read

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import appcontext.AppContextHolder
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.ReadBook
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.PaddingConfigDialog
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.getPrefInt
import io.legado.app.utils.observeEvent
import io.legado.app.utils.showDialogFragment
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The reader's sub-dialogs, each opened over a book in the reader. */
@RunWith(RobolectricTestRunner::class)
class ReadConfigDialogsTest {

    /**
     * Each test passes its own id, so each book gets its own bookUrl; the default text is the one
     * the search and reset tests rely on.
     */
    private fun openReader(id: Int, text: String = "山在远方，山外还有山。"): ReadBookActivity {
        // The context holder is set before database and BookHelp calls that use it.
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val book = Book(bookUrl = "http://127.0.0.1/api/v1/book/detail?id=$id", name = "群山", author = "庚")
        appDb.bookDao.insert(book)
        val chapter = BookChapter(url = "1", title = "第一章", bookUrl = book.bookUrl, index = 0)
        appDb.bookChapterDao.insert(chapter)
        BookHelp.saveContent(book, chapter, text)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        // Returns only once the first page has text, so tests never act on an empty reader.
        waitFor(5_000) { activity.binding.readView.tvContent.text.isNotEmpty() }
        return activity
    }

    /**
     * Returns the instance held by the fragment manager, and single() fails if none or more than
     * one of type T is attached.
     */
    private inline fun <reified T : DialogFragment> ReadBookActivity.open(dialog: T): T {
        showDialogFragment(dialog)
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun DialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks entry `which` of the list in the most recent AlertDialog, then idles so its handler
     * has run.
     */
    private fun pickItem(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, which.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAutoReadPanelsExitStopsAutoPagingAndCloses() {
        val activity = openReader(31)
        // runMenuIn brings the menu up before its third child, the auto-read entry, is clicked.
        activity.binding.readMenu.runMenuIn()
        activity.binding.readMenu.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<AutoReadDialog>().single()
        // Starting auto paging here gives the exit button a running state to stop.
        panel.binding.tvAutoPage.performClick()
        assertTrue(activity.isAutoPage)
        panel.binding.tvExit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isAutoPage)
        // Exit must both stop paging and remove the panel from the fragment manager.
        assertTrue(activity.supportFragmentManager.fragments.none { it is AutoReadDialog })
    }

    @Test
    fun aPresetLayoutTakesThePlaceOfTheStyleInUse() {
        val activity = openReader(32)
        activity.showReadStyleConfig()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BgTextConfigDialog>().single()
        // Preset entry 0 is expected to be named 护眼 with background #CCE8CF, replacing the current
        // config.
        dialog.click(R.id.tv_preset)
        pickItem(0)
        assertEquals("护眼", ReadBookConfig.durConfig.name)
        assertEquals("#CCE8CF", ReadBookConfig.durConfig.curBgStr())
    }

    @Test
    fun theBackgroundDialogPicksColoursAndAnImage() {
        val activity = openReader(33)
        val dialog = activity.open(BgTextConfigDialog())
        dialog.click(R.id.tv_text_color)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ColorPickerDialog })
        // The image picker is another activity; its intent must carry HandleFileContract.FILE as
        // "mode", and -1 is the default if the extra is missing.
        dialog.click(R.id.tv_bg_image)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HandleFileActivity::class.java.name, started.component?.className)
        assertEquals(HandleFileContract.FILE, started.getIntExtra("mode", -1))
    }

    @Test
    fun theStyleDialogOpensTheBackgroundDialogWhoseTextColourPickColoursThePage() {
        // Unlike the other tests, this one starts the server itself and stops it in finally, since
        // its book comes from the server.
        ReplacementServer.start()
        try {
            val reader = openServerBookInReader()
            reader.binding.readMenu.runMenuIn()
            reader.binding.readMenu.getChildAt(1).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            reader.supportFragmentManager.fragments.filterIsInstance<ReadTomatoStyleDialog>().single()
                .click(R.id.tv_read_style_config)
            val fragments = reader.supportFragmentManager.fragments
            // Opening the background settings must close the style dialog, leaving the background
            // dialog alone.
            assertTrue(fragments.none { it is ReadTomatoStyleDialog })
            fragments.filterIsInstance<BgTextConfigDialog>().single().click(R.id.tv_text_color)
            val picker = reader.supportFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
            // 0xFF2060A0 is a Long literal above Int.MAX_VALUE; toInt keeps the ARGB bits as a
            // negative Int, the form colours use.
            picker.onColorChanged(0xFF2060A0.toInt())
            (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0xFF2060A0.toInt(), reader.binding.readView.tvContent.currentTextColor)
        } finally {
            ReplacementServer.stop()
        }
    }

    @Test
    fun anImportedStyleFileTakesThePlaceOfTheStyleInUse() {
        val activity = openReader(40)
        val file = java.io.File(activity.cacheDir, "style.json")
        file.writeText("""{"name": "灯下", "bgColor": "#F0E0C0", "textColor": "#202020"}""")
        activity.open(BgTextConfigDialog()).click(R.id.tv_import)
        // ForResult is used because the file comes back through an activity result, which
        // receiveResult then delivers with the file's Uri.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(HandleFileActivity::class.java.name, started.intent.component?.className)
        shadowOf(activity).receiveResult(
            started.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file))
        )
        // Parsing runs asynchronously, so the style's name is polled before its background is
        // checked.
        waitFor(5_000) { ReadBookConfig.durConfig.name == "灯下" }
        assertEquals("#F0E0C0", ReadBookConfig.durConfig.curBgStr())
    }

    @Test
    fun anEmptyStyleFileLeavesTheStyleInUse() {
        val activity = openReader(42)
        val style = ReadBookConfig.durConfig
        val file = java.io.File(activity.cacheDir, "empty.json").apply { writeText("") }
        var reloaded = false
        // The "upConfig" event marks the end of the import, so waiting for it proves the empty
        // file was handled, not just not yet read.
        activity.observeEvent<Boolean>("upConfig") { reloaded = true }
        activity.open(BgTextConfigDialog()).click(R.id.tv_import)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(
            started.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file))
        )
        waitFor(5_000) { reloaded }
        // assertSame checks the very same config object stays in use, not just equal values.
        assertSame(style, ReadBookConfig.durConfig)
    }

    @Test
    fun aNewReadingStyleIsAddedAndOpenedForEditing() {
        val activity = openReader(34)
        val count = ReadBookConfig.configList.size
        val dialog = activity.open(ReadStyleDialog())
        dialog.click(R.id.tv_add)
        // With, say, 3 styles the new one is appended at index 3, which also becomes the selected
        // style.
        assertEquals(count + 1, ReadBookConfig.configList.size)
        assertEquals(count, ReadBookConfig.styleSelect)
        // The new style opens for editing as a child fragment of the style dialog, not of the
        // activity.
        dialog.childFragmentManager.fragments.filterIsInstance<BgTextConfigDialog>().single()
    }

    @Test
    fun theStyleDialogsMarginsEntryOpensThePaddingDialog() {
        val activity = openReader(35)
        activity.open(ReadStyleDialog()).click(R.id.tv_padding)
        val fragments = activity.supportFragmentManager.fragments
        // The padding entry replaces the style dialog instead of stacking over it.
        assertTrue(fragments.none { it is ReadStyleDialog })
        fragments.filterIsInstance<PaddingConfigDialog>().single()
    }

    @Test
    fun aZoneShowsAndStoresTheActionChosenForIt() {
        val activity = openReader(36)
        val dialog = activity.open(ClickActionConfigDialog())
        dialog.click(R.id.tv_top_left)
        // Entry 2 is chosen; the zone's label must then show actions[2] and the stored preference
        // must hold 2.
        pickItem(2)
        assertEquals(dialog.actions[2], dialog.requireView().findViewById<TextView>(R.id.tv_top_left).text.toString())
        assertEquals(2, activity.getPrefInt("clickActionMiddleRight"))
        dialog.click(R.id.tv_close)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ClickActionConfigDialog })
    }

    @Test
    fun theTipDialogPicksTheHeaderTipAndTheTipColour() {
        val activity = openReader(37)
        val dialog = activity.open(TipConfigDialog())
        dialog.click(R.id.tv_header)
        pickItem(1)
        // Each list pick is stored at once as an int preference.
        assertEquals(1, activity.getPrefInt("readTip0"))
        dialog.click(R.id.tv_tip_show)
        pickItem(1)
        assertEquals(1, activity.getPrefInt("readTipShow2"))
        dialog.click(R.id.tv_tip_color)
        pickItem(1)
        // Tip colour entry 1 must make the tip colour follow the current text colour.
        assertEquals(ReadBookConfig.durConfig.curTextColor(), ReadBookConfig.tipColor)
    }

    @Test
    fun theSearchBarMovesBetweenMatchesAndCloses() {
        val activity = openReader(38)
        // In 山在远方，山外还有山。 the character 山 sits at offsets 0, 5 and 9.
        val menu = SearchMenu(activity).apply { query = "山" }
        ReadBook.chapterPos = 0
        // The second child moves forward from 0 to the next match at 5; the first child then moves
        // back to 0.
        menu.getChildAt(1).performClick()
        assertEquals(5, ReadBook.chapterPos)
        menu.getChildAt(0).performClick()
        assertEquals(0, ReadBook.chapterPos)
        menu.getChildAt(2).performClick()
        assertEquals(View.GONE, menu.visibility)
    }

    @Test
    fun theTextEditorOpensAtTheReadingPosition() {
        val activity = openReader(41, "一行字。\n".repeat(200))
        ReadBook.chapterPos = 5 * 150
        val dialog = activity.open(ContentEditDialog())
        waitFor(5_000) { dialog.binding.editText.scrollY > 0 }
        val editText = dialog.binding.editText
        assertEquals(editText.layout.getLineTop(150), editText.scrollY)
    }

    @Test
    fun resetDropsTheEditOfTheChapterText() {
        val activity = openReader(39)
        val dialog = activity.open(ContentEditDialog())
        waitFor(5_000) { !dialog.binding.editText.text.isNullOrEmpty() }
        dialog.binding.editText.setText("改过的字")
        // Reset reloads the saved chapter text, dropping the unsaved edit.
        dialog.binding.toolbar.menu.performIdentifierAction(R.id.menu_reset, 0)
        waitFor(5_000) { dialog.binding.editText.text.toString() != "改过的字" }
        assertEquals("山在远方，山外还有山。", dialog.binding.editText.text.toString())
    }
}
