/*
 * Follows an explore entry from the settings screen into ExploreShowActivity against
 * ReplacementServer. ExploreActivity lists sources; tapping the first source's title shows its
 * entries as chips, and tapping 热门榜 records a start of ExploreShowActivity. The test checks the
 * four book names in order. Scrolling to the end must attach the load-more footer and request page
 * 2, which leaves hasMore false and still four books. Tapping the second book must open
 * BookInfoActivity with that book's name.
 */
package io.legado.app.ui.book.explore

import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.databinding.ItemFilletTextBinding
import io.legado.app.databinding.ItemFindBookBinding
import io.legado.app.settingsEntry
import io.legado.app.ui.main.explore.ExploreActivity
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExploreShowActivityTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun anExploreEntryOfTheSettingsListsItsBooksLoadsPage2AtTheEndAndOpensABook() {
        // the book screens store the API's source on first use
        ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")
        val explore = Robolectric.buildActivity(ExploreActivity::class.java, settingsEntry(R.id.explore_layout)).setup().get()
        waitFor { explore.adapter.itemCount > 0 }
        val sources = explore.binding.recyclerView
        // Lays the list out and binds the first row again on every call, because expanding the row
        // changes its views.
        fun row(): ItemFindBookBinding {
            sources.measure(0, 0)
            sources.layout(0, 0, 1080, 1920)
            return ItemFindBookBinding.bind(sources.findViewHolderForAdapterPosition(0)!!.itemView)
        }
        row().llTitle.performClick()
        // The chips are added asynchronously after the title is tapped.
        waitFor { row().flexbox.childCount > 0 }
        (0 until row().flexbox.childCount).map { ItemFilletTextBinding.bind(row().flexbox.getChildAt(it)).textView }
            .first { it.text == "热门榜" }.performClick()
        // The chip's click only records an activity start; the recorded intent is used to build
        // ExploreShowActivity.
        val intent = shadowOf(explore).nextStartedActivity

        val activity = Robolectric.buildActivity(ExploreShowActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.items.isNotEmpty() }
        val list = activity.binding.recyclerView
        list.measure(0, 0)
        // The list is laid out only 300 pixels tall so that scrollBy can move it to its end.
        list.layout(0, 0, 1080, 300)
        assertEquals(listOf("长街剑影", "山河旧梦", "星海来客", "夜行客栈"), activity.adapter.items.map { it.name })

        // At the list's end the footer shows and page 2 is asked for: the ranking has one page,
        // so the footer has no more to load.
        list.scrollBy(0, 10_000)
        waitFor { !activity.loadMoreView.isLoading && !activity.loadMoreView.hasMore }
        // The footer must be attached directly to the list.
        assertSame(list, activity.loadMoreView.parent)
        assertFalse(activity.loadMoreView.hasMore)
        assertEquals(4, activity.adapter.items.size)

        // Laid out again at full height so that row 1 has a holder to click.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, next.component?.className)
        assertEquals("山河旧梦", next.getStringExtra("name"))
    }
}
