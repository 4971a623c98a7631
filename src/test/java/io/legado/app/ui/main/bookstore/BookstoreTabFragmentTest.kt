/*
 * Tests BookstoreTabFragment on page 3 of the main view pager against ReplacementServer. Both
 * tests wait up to 15 seconds for the channel list, modes, to load from the stub. The first test
 * checks that the inner pager has one page per channel and that the search bar starts
 * QMSearchActivity. The second test draws the indicator line into a bitmap after a channel is
 * chosen. It checks that every drawn column lies within that channel title's horizontal bounds.
 */
package io.legado.app.ui.main.bookstore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import io.legado.app.ReplacementServer
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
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
import org.robolectric.annotation.GraphicsMode
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookstoreTabFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theBookstoreTabShowsTheChannelsAndItsSearchBarOpensSearch() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Passing false jumps straight to the page without a smooth scroll.
        main.binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BookstoreTabFragment>().single()
        val deadline = System.currentTimeMillis() + 15_000
        while (tab.modes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(tab.modes.isNotEmpty())
        // The inner pager has exactly one page per loaded channel.
        assertEquals(tab.modes.size, tab.binding.viewPager.adapter!!.itemCount)

        tab.binding.vSearchBar.performClick()
        assertEquals(QMSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theChannelLineMovesUnderTheChosenChannel() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BookstoreTabFragment>().single()
        val deadline = System.currentTimeMillis() + 15_000
        while (tab.modes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // indexOfFirst gives -1 if no channel has that name. getChildAt then returns null and the
        // click throws.
        val male = tab.modes.indexOfFirst { it.tabName == "男生" }
        val navigator = tab.binding.magicIndicator.navigator as CommonNavigator
        navigator.titleContainer.getChildAt(male).performClick()
        // Two seconds of looper time let the page change and the indicator's movement finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(male, tab.binding.viewPager.currentItem)

        val line = navigator.pagerIndicator as View
        // createBitmap throws if the indicator has zero width or height, that is, if it was never
        // laid out.
        val bitmap = Bitmap.createBitmap(line.width, line.height, Bitmap.Config.ARGB_8888)
        line.draw(Canvas(bitmap))
        // A column counts as drawn when any pixel in it is not fully transparent zero.
        val drawn = (0 until bitmap.width).filter { x -> (0 until bitmap.height).any { bitmap.getPixel(x, it) != 0 } }
        val title = navigator.titleContainer.getChildAt(male)
        // For example, a title spanning 200..320 passes only if every drawn column falls within
        // 200 to 320.
        assertTrue("$drawn ${title.left}..${title.right}", drawn.isNotEmpty() && drawn.all { it in title.left..title.right })
    }
}
