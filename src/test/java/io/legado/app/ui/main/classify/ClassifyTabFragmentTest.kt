/*
 * Tests ClassifyTabFragment, opened through the bottom navigation's classify item, against
 * ReplacementServer. The test waits until the fragment's classifyModels hold the stub's three
 * channels. It then reads the catalog RecyclerView of the first two pages. The audio page uses
 * TingCatalogAdapter and the second page uses CatalogAdapter, each showing one category block.
 */
package io.legado.app.ui.main.classify

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.classify.tingshu.TingCatalogAdapter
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
class ClassifyTabFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun classifyTabShowsTheChannelsAndTheirTags() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId works like tapping the bottom item. Idling then lets the tab
        // fragment attach.
        main.binding.bottomNavigationView.selectedItemId = R.id.menu_classify
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ClassifyTabFragment>().single()
        waitFor { tab.classifyModels.isNotEmpty() }
        assertEquals(listOf("听书", "男生", "女生"), tab.classifyModels.map { it.categoryName })

        // the audio page lists the channel's tag blocks; the boy page the server's categories
        tab.binding.viewPager.currentItem = 1
        // Finds a page's fragment by its "position" argument. first() throws if none exists yet,
        // and waitFor then retries.
        val catalog = { page: Int ->
            val fragment = tab.childFragmentManager.fragments.first { it.arguments?.getInt("position") == page }
            fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_catalog)
        }
        // Both catalogs fill asynchronously, so the wait continues until each adapter has at least
        // one item.
        waitFor { (catalog(0).adapter?.itemCount ?: 0) > 0 && (catalog(1).adapter?.itemCount ?: 0) > 0 }
        assertEquals("热门", (catalog(0).adapter as TingCatalogAdapter).categories.single().title)
        assertEquals("热门分类", (catalog(1).adapter as CatalogAdapter).categories.single().title)
    }
}
