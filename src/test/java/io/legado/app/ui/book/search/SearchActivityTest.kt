/*
 * Robolectric tests of the book search screen against ReplacementServer. The first test walks the
 * chain of alerts raised by an empty search. Each alert offers to widen the search, until only OK
 * is left. The second test opens the screen from a detail page's title, shortens the key and
 * toggles precision search from the toolbar. The @After step also removes the KEY entry from the
 * search history.
 */
package io.legado.app.ui.book.search

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.putPrefBoolean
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A title with no matches, so every search with it comes back empty.
 */
private const val KEY = "无此书名"

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
        // The search history is shared by the tests that run in this process.
        appDb.searchKeywordDao.search("").filter { it.word == KEY }.forEach { appDb.searchKeywordDao.delete(it) }
    }

    /** Waits for a new empty-result alert after [previous]; the alert. */
    private fun nextEmptyAlert(previous: android.app.Dialog?): AlertDialog {
        // The comparison with previous is by identity, so an alert still showing from the last
        // step is not taken as the new one. Twenty seconds allows a whole search to finish.
        waitFor(20_000) { ShadowDialog.getLatestDialog().let { it != previous && it?.isShowing == true } }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        return alert
    }

    @Test
    fun anEmptyResultOffersPrecisionOffThenAllSources() {
        val context = RuntimeEnvironment.getApplication()
        // Precision turned on and a named group scope give the two ways of widening that the
        // alerts offer, in order.
        context.putPrefBoolean("precisionSearch", true)
        val intent = Intent(context, SearchActivity::class.java)
            .putExtra("key", KEY)
            .putExtra("searchScope", "某分组")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

        val first = nextEmptyAlert(null)
        val offPrecision = first.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(context.getString(R.string.precision_search_off), offPrecision.text.toString())
        // The first alert's button turns precision off and searches again.
        offPrecision.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(context.getPrefBoolean("precisionSearch"))

        val second = nextEmptyAlert(first)
        val allSources = second.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(context.getString(R.string.search_all_source), allSources.text.toString())
        // The second alert's button clears the scope so that all sources are searched.
        allSources.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", AppConfig.searchScope)

        val third = nextEmptyAlert(second)
        // With nothing left to widen, the third alert only offers OK, and the key stays the same
        // throughout.
        assertEquals(context.getString(android.R.string.ok), third.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(KEY, activity.viewModel.searchKey)
    }

    @Test
    fun precisionSearchFromTheTitleBarKeepsOnlyTheBooksNamedAsTheKey() {
        val context = RuntimeEnvironment.getApplication()
        // a book's name tapped in its detail opens this screen with the name, and the user shortens the key
        val detail = Robolectric.buildActivity(BookInfoActivity::class.java, Intent(context, BookInfoActivity::class.java)
            .putExtra("name", "山河旧梦").putExtra("author", "林远")).setup().get()
        // A non-null book means the detail has loaded, so the name tap has a name to pass on.
        waitFor(5_000) { detail.viewModel.getBook(false) != null }
        detail.binding.tvName.performClick()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val results = activity.binding.recyclerView.adapter as SearchAdapter
        // Passing true submits the query, which replaces the passed name with a shorter key.
        activity.searchView.setQuery("山河", true)
        waitFor { results.items.isNotEmpty() }
        // Without precision, the partial key still finds 山河旧梦.
        assertEquals(listOf("山河旧梦"), results.items.map { it.name })

        val menu = activity.binding.titleBar.toolbar.menu
        // Precision keeps only books whose name equals the key, so 山河 now matches none of them.
        menu.performIdentifierAction(R.id.menu_precision_search, 0)
        waitFor { results.items.isEmpty() }
        assertTrue(menu.findItem(R.id.menu_precision_search).isChecked)
        assertEquals(emptyList<String>(), results.items.map { it.name })

        // the title bar's back arrow closes the screen
        activity.binding.titleBar.toolbar.getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
