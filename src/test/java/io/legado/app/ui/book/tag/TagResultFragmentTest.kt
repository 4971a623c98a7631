/*
 * Drives the tag result screen under Robolectric against a local ReplacementServer that is started
 * before and stopped after each test. openTag taps a category in QMSearchActivity and replays the
 * intent it started into a CommonBaseActivity host. It then waits for the fragment's view model to
 * hold books. The tests check the listed names and the title, and follow one book row into
 * NewBookInfoActivity to check its author, cover and latest chapter.
 */
package io.legado.app.ui.book.tag

import android.os.Looper
import io.legado.app.ReplacementServer
import io.legado.app.base.CommonBaseActivity
import io.legado.app.data.entities.Tag
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TagResultFragmentTest {

    /**
     * Base address returned by ReplacementServer.start, kept so the expected cover URL can be
     * built from the server that served it.
     */
    private lateinit var base: String

    @Before
    fun startServer() {
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    private fun openTag(): TagResultFragment {
        val search = Robolectric.buildActivity(QMSearchActivity::class.java).setup().get()
        search.onCategoryClick(Tag("玄幻", "201"))
        // The search screen starts the tag page instead of showing it, so its next started intent
        // is what the host activity is built from.
        val intent = shadowOf(search).nextStartedActivity
        val host = Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get()
        val fragment = host.fragment as TagResultFragment
        val deadline = System.currentTimeMillis() + 10_000
        // Sleeps 50 ms and runs the main looper until books arrive or 10 s pass; on timeout the
        // fragment comes back with null books and the callers' assertions fail.
        while (fragment.viewModel.books.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return fragment
    }

    @Test
    fun showsTheBooksOfTheTagFromTheServer() {
        val fragment = openTag()
        assertEquals(listOf("山河旧梦", "长街剑影"), fragment.viewModel.books.value!!.map { it.name })
        assertEquals("玄幻", fragment.binding.titleBar.getmTitleText().text.toString())
    }

    @Test
    fun aBookOfTheTagOpensItsDetailWithAuthorCoverAndChapters() {
        val list = openTag().binding.recyclerView
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null for every row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) }
            .first { it is TagResultAdapter.BookViewHolder && it.binding.nameText.text.toString() == "山河旧梦" }!!
            .itemView.performClick()
        // The row click is read from the application's shadow rather than an activity's, since
        // that is where the started detail intent is recorded.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        // The detail screen loads asynchronously, so the checks below run only once the latest
        // chapter text is filled and loading has ended.
        waitFor(15_000) { detail.binding.latestText.text.isNotEmpty() && !detail.isLoading }
        assertEquals("林远", detail.binding.authorText.text.toString())
        assertEquals("$base/cover/1001.png", detail.book!!.displayCover)
        assertEquals("第3章", detail.binding.latestText.text.toString())
        assertEquals(false, detail.isLoading)
    }
}
