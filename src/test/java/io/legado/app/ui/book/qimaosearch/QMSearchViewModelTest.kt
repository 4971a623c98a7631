package io.legado.app.ui.book.qimaosearch

import android.os.Looper
import appcontext.AppContextHolder
import io.legado.app.ReplacementServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class QMSearchViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun searchFindsTheServersBooksByAuthorOrTitle() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        val viewModel = QMSearchViewModel(RuntimeEnvironment.getApplication())

        viewModel.search(" 林远 ")
        awaitFinish(viewModel)
        assertEquals("林远", viewModel.currentKey)
        assertEquals(listOf("山河旧梦", "长街剑影"), viewModel.searchResults.value!!.map { it.name })
        assertEquals(false, viewModel.searchFinished.value)

        viewModel.search("no such book")
        awaitFinish(viewModel)
        assertEquals(true, viewModel.searchFinished.value)
    }

    private fun awaitFinish(viewModel: QMSearchViewModel) {
        viewModel.searchFinished.value = null
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.searchFinished.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
    }
}
