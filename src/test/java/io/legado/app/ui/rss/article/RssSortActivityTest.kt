/*
 * Runs RssSortActivity for an RSS source whose feed comes from a NanoHTTPD server inside the test.
 * That server runs next to the ReplacementServer, and both are started before and stopped after
 * each test. The feed has a channel titled like the source and two items, the second without a
 * pubDate. The test stores the source in appDb, opens the activity with its url and waits for an
 * RssArticlesFragment holding two articles. It checks the title and order, then taps the second
 * row and expects WebViewActivity opened with that item's link.
 */
package io.legado.app.ui.rss.article

import android.content.Intent
import android.os.Looper
import fi.iki.elonen.NanoHTTPD
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.ui.webview.WebViewActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RssSortActivityTest {

    /**
     * Port 0 lets the system pick a free port, read back through listeningPort. Every request gets
     * the same feed, whatever its path.
     */
    private val feed = object : NanoHTTPD("127.0.0.1", 0) {
        override fun serve(session: IHTTPSession): Response = newFixedLengthResponse(
            Response.Status.OK, "application/rss+xml; charset=UTF-8",
            """<?xml version="1.0"?><rss><channel><title>站点</title>
<item><title>第一篇</title><link>http://127.0.0.1/a1</link><pubDate>Mon, 01 Jan 2024</pubDate></item>
<item><title>第二篇</title><link>http://127.0.0.1/a2</link></item>
</channel></rss>"""
        )
    }

    @Before
    fun startServers() {
        ReplacementServer.start()
        feed.start()
    }

    @After
    fun stopServers() {
        // Stops the servers in the reverse order of starting.
        feed.stop()
        ReplacementServer.stop()
    }

    @Test
    fun theSourcesFeedListsItsArticlesAndOneOpensInTheWebView() {
        val url = "http://127.0.0.1:${feed.listeningPort}/feed"
        // Inserting the source under the feed url gives the activity's url extra a stored record
        // to match.
        appDb.rssSourceDao.insert(RssSource(url, "站点"))
        val intent = Intent(RuntimeEnvironment.getApplication(), RssSortActivity::class.java).putExtra("url", url)
        val activity = Robolectric.buildActivity(RssSortActivity::class.java, intent).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is RssArticlesFragment } }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RssArticlesFragment>().first()
        waitFor { fragment.adapter.itemCount == 2 }
        assertEquals("站点", activity.binding.titleBar.toolbar.title)
        assertEquals(listOf("第一篇", "第二篇"), fragment.adapter.items.map { it.title })

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Measure specs of 0 are UNSPECIFIED. The explicit layout then places the rows so that
        // child 1, the second article, can be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        // The url extra is the item's link taken from the feed, not the feed url.
        assertEquals("http://127.0.0.1/a2", next.getStringExtra("url"))
    }
}
