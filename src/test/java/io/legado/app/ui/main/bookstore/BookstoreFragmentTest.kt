/*
 * Tests BookstoreFragment for channel "1" against ReplacementServer, which is started before each
 * test and stopped after it. The fragment is added straight into the activity's content view with
 * commitNow. The tests then loop in real time, sleeping and advancing the looper, and lay out the
 * list again each round so RecyclerView binds rows as data arrives. They check the channel's book
 * titles and the ranking block's full width. They also check the tag paging counters in the view
 * model and switching to a ranking tab that holds fewer books.
 */
package io.legado.app.ui.main.bookstore

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.delegate.RankingListDelegate
import io.legado.app.waitFor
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
class BookstoreFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * Collects TextView texts depth-first. Leaves that are not TextViews contribute nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun channelPageShowsTheServersBooksAndRankings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The position and bookChannel arguments select channel "1" of the stub server.
        val fragment = BookstoreFragment().apply { arguments = bundleOf("position" to 1, "bookChannel" to "1") }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Laid out at once, as a device would, so the list's footer asks for its page while the
        // first load is still running.
        shadowOf(Looper.getMainLooper()).idle()
        val channelBooks = listOf("山河旧梦", "星海来客", "长街剑影", "夜行客栈")
        val deadline = System.currentTimeMillis() + 15_000
        // The blocks arrive in any order: the list is laid out tall enough to hold them all.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        while (!texts(fragment.requireView()).containsAll(channelBooks) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The list is measured at exactly 1080 by 20000 pixels, tall enough that every block
            // gets bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
        }
        // The failure message includes the shown texts and the adapter items, to show what was
        // loaded.
        assertTrue("${texts(fragment.requireView())} ${fragment.loadAdapter.items}", texts(fragment.requireView()).containsAll(channelBooks))
        assertTrue(fragment.loadAdapter.items.any { it is RankingListDelegate.RankingListTypeData })
        // The ranking block spans both columns of the grid.
        val ranking = (0 until list.childCount).map { list.getChildAt(it) }.single { list.getChildViewHolder(it) is RankingListDelegate.ViewHolder }
        // Equal widths show the ranking row spans both grid columns.
        assertEquals(list.width, ranking.width)
    }

    @Test
    fun scrollingToTheEndTwiceAsksForTwoMorePagesOfTagBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = BookstoreFragment().apply { arguments = bundleOf("position" to 1, "bookChannel" to "1") }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A short list, so the footer leaves the screen when the list goes back to the top.
        fun idleAndLayOut() {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 200)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Polls loadCount for up to 15 seconds, then lays out once more even on timeout. The
        // assertions that follow catch a load that never arrived.
        fun waitForLoads(count: Int) {
            val deadline = System.currentTimeMillis() + 15_000
            while (fragment.viewModel.loadCount < count && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                idleAndLayOut()
            }
            idleAndLayOut()
        }
        waitForLoads(1)
        // The copy keeps the first counters fixed while the view model's map changes.
        val firstPages = HashMap(fragment.viewModel.tagPages)
        // Each round scrolls to the top so the footer leaves the screen, then to the end so it
        // binds again and asks for one more page. The wait target is the running total: round 0
        // waits for 2 loads, round 1 for 3.
        repeat(2) { page ->
            list.scrollToPosition(0)
            idleAndLayOut()
            list.scrollToPosition(fragment.loadAdapter.itemCount - 1)
            idleAndLayOut()
            waitForLoads(page + 2)
        }
        assertEquals(3, fragment.viewModel.loadCount)
        // Every tag of the channel asked for its next two pages.
        assertEquals(firstPages.mapValues { it.value + 2 }, fragment.viewModel.tagPages)
    }

    @Test
    fun aRankingTabWithNoMoreBooksThanItsIndexShowsItsOwnBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = BookstoreFragment().apply { arguments = bundleOf("position" to 1, "bookChannel" to "1") }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        fun ranking() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<RankingListDelegate.ViewHolder>().firstOrNull()
        // Each check lays out again until a ranking row is bound, with a 15-second limit.
        waitFor(15_000) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            ranking() != null
        }
        // The third tab's ranking holds a single book.
        val rankings = fragment.viewModel.rankingBooks
        val third = rankings.keys.elementAt(2)
        // The view model's map is written directly, leaving that tab with one book.
        rankings[third] = rankings[third]!!.take(1)
        ranking()!!.thirdTab.performClick()
        assertEquals(third, ranking()!!.thirdTab.text)
        // The tab's books come from rankingBooks: each title must reappear as a name in the
        // ranking adapter's bookList.
        assertEquals(rankings[third]!!.map { it.title },
            (ranking()!!.bookRecycler.adapter as RankingListDelegate.RankingAdapter).bookList.map { it.name })
    }
}
