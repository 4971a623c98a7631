/*
 * Tests RankingFragment against the ReplacementServer, which is started and stopped around each
 * test. texts walks a view tree depth-first and collects every TextView's text in child order, and
 * the tests use it to read both the tab labels and the book rows. The first test checks the four
 * tabs, the four books of the first ranking, and that tapping the second tab replaces them with
 * two books. The second opens a fresh fragment with the second category's url as its argument and
 * expects that category's books straight away.
 */
package io.legado.app.ui.main.ranking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.MainActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * A TextView yields one string, a ViewGroup yields its children's texts joined in order, and
     * any other view yields nothing. An empty group gives an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSourcesRankingsListTheirBooksAndAnotherRankingReplacesThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = RankingFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val ranked = listOf("长街剑影", "山河旧梦", "星海来客", "夜行客栈")
        // Laid out tall enough to hold every row, covers and all.
        fun books() = fragment.binding.recyclerView.run {
            // The exact 1080 by 20000 pixel specs force a full layout before reading. Filtering to
            // the four known titles drops every other text in the rows, leaving only the book
            // order.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
            texts(this).filter { it in ranked }
        }
        // Waits for the last of the four titles, so the asserts below see a complete list.
        waitFor { "夜行客栈" in books() }
        assertEquals(listOf("热门榜", "新书榜", "完结榜", "好评榜"), texts(fragment.binding.rvRankList))
        assertEquals(listOf("长街剑影", "山河旧梦", "星海来客", "夜行客栈"), books())

        // Child 1 is the second tab. The wait needs the first ranking's opening title to be gone
        // and a book to be present, so an empty list during reload does not pass.
        fragment.binding.rvRankList.getChildAt(1).performClick()
        waitFor { "长街剑影" !in books() && "夜行客栈" in books() }
        assertEquals(listOf("夜行客栈", "星海来客"), books())
    }

    @Test
    fun aChosenCategoryOpensWithItsOwnBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = RankingFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, first).commitNow()
        // The first fragment only supplies the category list. Index 1 needs at least two entries,
        // which is why the wait checks for more than one.
        waitFor { first.viewModel.kinds.value.orEmpty().size > 1 }
        // Passing selectedCategoryUrl makes the new fragment open on that category. The expected
        // list is the same two books the first test reached by tapping the second tab.
        val fragment = RankingFragment().apply { arguments = bundleOf("selectedCategoryUrl" to first.viewModel.kinds.value!![1].url) }
        main.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        fun books() = fragment.binding.recyclerView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
            texts(this).filter { it in listOf("长街剑影", "山河旧梦", "星海来客", "夜行客栈") }
        }
        waitFor { "夜行客栈" in books() }
        assertEquals(listOf("夜行客栈", "星海来客"), books())
    }
}
