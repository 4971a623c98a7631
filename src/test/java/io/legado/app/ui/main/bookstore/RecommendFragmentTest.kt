/*
 * Tests RecommendFragment for channel "0" against ReplacementServer. The fragment is added
 * directly to the activity's content view. The test loops for up to 15 seconds until both the
 * books and the todayData LiveData of the view model hold values. It then posts a repeat-click
 * event and checks the stub's titles in the view model and in the shown views.
 */
package io.legado.app.ui.main.bookstore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Gathers TextView texts from the whole tree depth-first.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun recommendPageLoadsTodaysBooksAndTheList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = RecommendFragment().apply { arguments = bundleOf("position" to 0, "bookChannel" to "0") }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 15_000
        // The two values load independently, so the loop continues until neither is null.
        while ((fragment.viewModel.books.value == null || fragment.viewModel.todayData.value == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // New rows go in above the load-more footer; a tap on the current tab scrolls to the top.
        LiveEventBus.get<Int>("bookstore_repeat_click").post(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The expected order is the order the stub server returns.
        assertEquals(listOf("山河旧梦", "城南花事", "长街剑影", "夏日来信"), fragment.viewModel.todayData.value!!.books!!.map { it.name })
        assertEquals(listOf("星海来客", "宫灯", "夜行客栈"), fragment.viewModel.books.value!!.map { it.name })
        // Both a today book and a list book must be on screen after the scroll to the top.
        assertTrue(texts(fragment.requireView()).containsAll(listOf("山河旧梦", "星海来客")))
    }
}
