package io.legado.app.ui.main.bookstore

import android.os.Looper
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
        main.binding.viewPager.setCurrentItem(3, false)
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BookstoreTabFragment>().single()
        val deadline = System.currentTimeMillis() + 15_000
        while (tab.modes.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(tab.modes.isNotEmpty())
        assertEquals(tab.modes.size, tab.binding.viewPager.adapter!!.itemCount)

        tab.binding.vSearchBar.performClick()
        assertEquals(QMSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
