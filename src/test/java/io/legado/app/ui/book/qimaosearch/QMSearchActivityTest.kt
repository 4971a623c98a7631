/*
 * Launches the search activity with a key extra against the replacement server and waits for two
 * results. It then checks their names, the saved keyword, the stop button pausing the search,
 * clearing the history, and the back button finishing the screen.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.Intent
import android.os.Looper
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QMSearchActivityTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun searchesTheServerAndSavesTheKeyword() {
        val intent = Intent(RuntimeEnvironment.getApplication(), QMSearchActivity::class.java)
            .putExtra("key", "林远")
        val activity = Robolectric.buildActivity(QMSearchActivity::class.java, intent).setup().get()
        // The loop gives up after 10 s. Each pass sleeps the test thread so background requests
        // can progress, then idles the main looper 100 ms so posted results reach the adapter. If
        // the deadline passes, the assertion below reports the shortfall.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.searchAdapter.itemCount < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(listOf("山河旧梦", "长街剑影"), activity.searchAdapter.items.map { it.name })
        // An empty query lists every stored keyword, so exactly one entry shows the key was saved
        // once.
        assertEquals(listOf("林远"), appDb.searchKeywordDao.search("").map { it.word })
        activity.binding.fbStop.performClick()
        assertTrue(activity.isSearchPaused)

        activity.binding.searchHistory.ivClearHistory.performClick()
        // Clearing the history completes asynchronously, so the test waits for an empty list.
        waitFor { appDb.searchKeywordDao.search("").isEmpty() }
        assertTrue(appDb.searchKeywordDao.search("").isEmpty())
        activity.binding.commonTitleBar.titleBarBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
