/*
 * A Robolectric test of the source debug screen. Given the audio source's URL, the screen must run
 * a search on that source and log both a found book and a table of contents. The source comes from
 * ApiServiceFactory while ReplacementServer is running, and the server is stopped after the test.
 */
package io.legado.app.ui.book.source.debug

import android.content.Intent
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookSourceDebugActivityTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theAudioSourceSearchesTheAudioApi() {
        ReplacementServer.start()
        // The audio source as the audio pages store it on first use.
        val sourceUrl = ApiServiceFactory.getBookSource("https://www.ximalaya.com")!!.bookSourceUrl
        val intent = Intent(RuntimeEnvironment.getApplication(), BookSourceDebugActivity::class.java)
            .putExtra("key", sourceUrl)
        val activity = Robolectric.buildActivity(BookSourceDebugActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.bookSource != null }

        activity.searchView.setQuery("山河", true)
        // The wait ends at the first log mentioning either 目录 or 错误, so a failed run ends early
        // and the assertions print the log.
        waitFor(15_000) { activity.binding.tvLog.text.contains("目录") || activity.binding.tvLog.text.contains("错误") }
        val log = activity.binding.tvLog.text.toString()
        assertTrue(log, log.contains("书籍: 山河旧梦 有声版 远山声工坊"))
        assertTrue(log, log.contains("目录: "))
    }
}
