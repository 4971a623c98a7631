package io.legado.app.ui.book.explore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import io.legado.app.ReplacementServer
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anExploreEntryListsItsBooksStopsAtTheLastPageAndOpensABook() {
        val source = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")!!
        val intent = Intent(RuntimeEnvironment.getApplication(), ExploreShowActivity::class.java)
            .putExtra("exploreName", "热门榜")
            .putExtra("sourceUrl", source.bookSourceUrl)
            .putExtra("exploreUrl", "rank_type=hot_list&tab_type=1")
        val activity = Robolectric.buildActivity(ExploreShowActivity::class.java, intent).setup().get()
        waitFor { activity.adapter.itemCount > 0 }
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1080, 1920)
        assertEquals(listOf("长街剑影", "山河旧梦", "星海来客", "夜行客栈"), activity.adapter.items.map { it.name })

        // The ranking is one page: the next page is empty, so the footer has no more to load.
        activity.loadMoreView.startLoad()
        activity.onReceive()
        waitFor { !activity.loadMoreView.isLoading }
        assertFalse(activity.loadMoreView.hasMore)
        assertEquals(4, activity.adapter.itemCount)

        activity.binding.recyclerView.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, next.component?.className)
        assertEquals("山河旧梦", next.getStringExtra("name"))
    }
}
