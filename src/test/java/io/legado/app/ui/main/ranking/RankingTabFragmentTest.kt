/*
 * Tests the ranking tab of MainActivity, and the more button of a leaderboard, against the
 * ReplacementServer started and stopped around each test. The first test selects menu_ranking in
 * the bottom navigation and walks three nested fragment managers to reach the list for categoryId
 * 201: RankingTabFragment, then the RankingSubTabFragment with tabType 1, then the
 * RankingItemFragment. The second test calls onMoreClick directly on a fresh RankingItemFragment,
 * before its lists load, and checks the extras of the started intent.
 */
package io.legado.app.ui.main.ranking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingTabFragmentTest {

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
    fun theHotListOfTheFirstCategoryShowsTheServersBooks() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationView.selectedItemId = R.id.menu_ranking
        val deadline = System.currentTimeMillis() + 10_000
        var books = emptyList<String>()
        // After the first step, each lookup may find nothing while child fragments are still being
        // created. The chain therefore uses firstOrNull and safe calls, and the loop retries every
        // 50 ms for up to 10 seconds. On timeout, books holds whatever the last round read.
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            val item = main.supportFragmentManager.fragments.filterIsInstance<RankingTabFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<RankingSubTabFragment>()
                .firstOrNull { it.arguments?.getString("tabType") == "1" }?.childFragmentManager?.fragments
                ?.filterIsInstance<RankingItemFragment>()?.firstOrNull { it.arguments?.getString("categoryId") == "201" }
            // item.view is null until the fragment has created its view, so binding is read only
            // once that view exists.
            books = item?.view?.let { texts(item.binding.recyclerView) } ?: emptyList()
            if ("山河旧梦" in books) break
        }
        // Index 1 of the view pager is the page that menu_ranking selects.
        assertEquals(1, main.binding.viewPager.currentItem)
        // Filtering to the two titles checks their order without depending on any other text in
        // the rows.
        assertEquals(listOf("长街剑影", "山河旧梦"), books.filter { it == "长街剑影" || it == "山河旧梦" })
    }

    @Test
    fun theMoreButtonOfALeaderboardOpensItsTagScreenBeforeItsListsArrive() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = RankingItemFragment().apply { arguments = bundleOf("tabType" to "1", "categoryId" to "201") }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.onMoreClick()
        val started = shadowOf(main).nextStartedActivity
        // The intent names TagResultFragment in its intent-fragment-type extra and carries the
        // leaderboard's categoryId. That shows the click works from the fragment arguments alone.
        assertEquals(TagResultFragment::class.java.name, started.getStringExtra("intent-fragment-type"))
        assertEquals("201", started.getStringExtra("categoryId"))
    }
}
