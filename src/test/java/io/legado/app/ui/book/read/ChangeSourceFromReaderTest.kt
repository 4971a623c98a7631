/*
 * Opens the reader on a book served by the replacement server, opens its change-source dialog
 * through the read menu, and waits for the dialog's search to finish. Extra sources and settings
 * go in through the before hook, so they exist before that search starts. Tests then measure the
 * list at fixed sizes to check the scroll-to-bottom and scroll-to-current menu items. They also
 * check scoring a row, opening its book, search-all resetting the group, filtering by source name
 * and searching one group.
 */
package io.legado.app.ui.book.read

import android.os.Looper
import android.view.View
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.help.config.AppConfig
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.WtzwClient
import io.legado.app.databinding.ItemChangeSourceBinding
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeSourceFromReaderTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theChangeSourceDialogListsTheSourcesAndARowScoresAndOpensItsBook() {
        val dialog = openChangeSource(1)
        val reader = dialog.requireActivity()

        val root = dialog.requireView()
        // A fixed 1080×1920 measure and layout gives the views real sizes, so the list height and
        // the first row's holder can be checked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertTrue(dialog.binding.recyclerView.height > 1000)
        val row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.height > 0)
        val searchBook = dialog.adapter.items[0]
        assertEquals("山河旧梦", searchBook.name)

        ItemChangeSourceBinding.bind(row).ivScore.performClick()
        // The score click is saved asynchronously; waiting up to 5 s for the stored score to
        // become "1" confirms the write.
        waitFor(5_000) { appDb.searchBookDao.getSearchBook(searchBook.bookUrl)?.score == "1" }
        assertEquals("1", appDb.searchBookDao.getSearchBook(searchBook.bookUrl)?.score)

        // A row click opens BookInfoActivity for that result's bookUrl.
        row.performClick()
        val started = shadowOf(reader).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, started.component!!.className)
        assertEquals(searchBook.bookUrl, started.getStringExtra("bookUrl"))
    }

    /** Opens the reader's 换源 dialog, after [before] has run, and waits for its search to end. */
    private fun openChangeSource(minItems: Int, before: () -> Unit = {}): ChangeBookSourceDialog {
        // The reader opens first, and before() runs after it but before the dialog is opened, so
        // anything inserted there is seen by the dialog's search.
        val reader = openServerBookInReader()
        before()
        val readMenu = reader.binding.readMenu
        // The menu is brought in first so its source anchor can be clicked.
        readMenu.runMenuIn()
        readMenu.binding.sourceAnchor.performClick()
        readMenu.sourceMenu.menu.performIdentifierAction(R.id.menu_change_source, 0)
        // Idling commits the dialog's fragment transaction, so single() finds exactly one dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = reader.supportFragmentManager.fragments.filterIsInstance<ChangeBookSourceDialog>().single()
        // Waits until at least minItems rows exist and loading has ended. With minItems 0, only
        // the end of loading matters.
        waitFor(10_000) { dialog.adapter.itemCount >= minItems && dialog.viewModel.isLoading.value == false }
        return dialog
    }

    /** Lays the dialog's list out two rows high (as on its first layout) and gives its layout manager. */
    private var height = 0
    private fun layOut(dialog: ChangeBookSourceDialog): LinearLayoutManager {
        val list = dialog.binding.recyclerView
        // height is zero until the first call. That call measures at full size once, reads the
        // first row's height and doubles it, for example 150 px rows give 300. Later calls reuse
        // the same height, and JUnit builds a new test instance for each test.
        if (height == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            height = list.getChildAt(0).height * 2
        }
        // With the list only about two rows high, three or more rows cannot all be visible, so the
        // first and last visible positions show where the list is scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return list.layoutManager as LinearLayoutManager
    }

    /**
     * openChangeSource(3) waits for three rows when these two sources are inserted.
     */
    private fun moreSources() = appDb.bookSourceDao.insert(
        BookSource("${WtzwClient.baseUrl}/more1", "更多源一", customOrder = 1),
        BookSource("${WtzwClient.baseUrl}/more2", "更多源二", customOrder = 2)
    )

    @Test
    fun theChangeSourceMenuScrollsToTheBottom() {
        val dialog = openChangeSource(3) { moreSources() }
        val layoutManager = layOut(dialog)
        assertEquals(0, layoutManager.findFirstVisibleItemPosition())
        dialog.binding.toolBar.menu.performIdentifierAction(R.id.menu_scroll_bottom, 0)
        // A scroll request is applied on the next layout, so the list is laid out again before the
        // visible positions are read.
        layOut(dialog)
        assertEquals(dialog.adapter.itemCount - 1, layoutManager.findLastVisibleItemPosition())
    }

    @Test
    fun theChangeSourceMenuScrollsToTheCurrentSource() {
        val dialog = openChangeSource(3) { moreSources() }
        val layoutManager = layOut(dialog)
        dialog.binding.recyclerView.scrollToPosition(dialog.adapter.itemCount - 1)
        layOut(dialog)
        // The first visible position must be above 0, which proves the list has left the top
        // before scroll-to-current is tested; the message shows itemCount on failure.
        assertTrue("${dialog.adapter.itemCount}", layoutManager.findFirstVisibleItemPosition() > 0)
        // The current source is the row whose bookUrl equals the dialog's bookUrl.
        val current = dialog.adapter.items.indexOfFirst { it.bookUrl == dialog.bookUrl }
        dialog.binding.toolBar.menu.performIdentifierAction(R.id.menu_scroll_current, 0)
        layOut(dialog)
        assertTrue("$current", current in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())
    }

    @Test
    fun theChangeSourceMenuSearchesAllSourcesAgain() {
        // A group that no source has makes the first search return no rows, and the toolbar
        // subtitle shows that group.
        val dialog = openChangeSource(0) { AppConfig.searchGroup = "没有的组" }
        assertEquals(0, dialog.adapter.itemCount)
        assertEquals("没有的组", dialog.binding.toolBar.subtitle)
        dialog.binding.toolBar.menu.performIdentifierAction(R.id.menu_search_all, 0)
        waitFor(10_000) { dialog.adapter.itemCount > 0 && dialog.viewModel.isLoading.value == false }
        // Search-all resets the saved group, after which the subtitle shows the author instead of
        // a group.
        assertEquals("", AppConfig.searchGroup)
        assertEquals("山河旧梦", dialog.adapter.items[0].name)
        assertEquals(dialog.viewModel.author, dialog.binding.toolBar.subtitle)
    }

    @Test
    fun theChangeSourceSearchViewShowsTheSourcesWhoseNameHoldsTheText() {
        val dialog = openChangeSource(3) { moreSources() }
        // Expanding the search view is expected to clear the toolbar title.
        dialog.binding.searchView.isIconified = false
        assertTrue(dialog.binding.toolBar.title.isNullOrEmpty())
        dialog.binding.searchView.setQuery("源二", false)
        // Of the inserted names, only 更多源二 contains 源二, so one row remains.
        waitFor { dialog.adapter.itemCount == 1 }
        assertEquals("更多源二", dialog.adapter.items.single().originName)
    }

    @Test
    fun aSearchGroupSearchesTheSourcesOfThatGroup() {
        val dialog = openChangeSource(1) {
            // The source belongs to two comma-separated groups. Searching the group 精选 must match
            // it by one of them and list only this source.
            appDb.bookSourceDao.insert(BookSource("${WtzwClient.baseUrl}/more1", "更多源一", bookSourceGroup = "常用,精选"))
            AppConfig.searchGroup = "精选"
        }
        assertEquals(listOf("更多源一"), dialog.adapter.items.map { it.originName })
    }
}
