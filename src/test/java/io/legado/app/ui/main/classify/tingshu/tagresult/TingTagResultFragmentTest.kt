/*
 * Tests TingTagResultFragment for the audio tag 玄幻, hosted in CommonBaseActivity. The activity is
 * built from the intent that startWithFragment records on MainActivity. A local waitFor lays out
 * the whole window every round, so the list's rows, including the filter header, exist and can be
 * found by visible text. The tests tap sort and filter entries and check the adapter's books and
 * the load-more view's hasMore and isLoading flags. The last test stops the server to make a page
 * request fail.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TingTagResultFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /**
     * This waitFor has a 10-second limit and idles fully. Unlike the shared helper, it also
     * measures and lays out the root each round at the root's current size.
     */
    private fun waitFor(root: View, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            // lays the list out so its rows (the filter header among them) exist
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
        }
    }

    /**
     * Returns the first TextView, depth-first, whose text matches exactly, or null.
     */
    private fun View.textView(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    /** As TingClassifyFragment.onTagClick opens the tag 玄幻 of the audio channel; its first page shown. */
    private fun open(): Pair<CommonBaseActivity, TingTagResultFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CommonBaseActivity.startWithFragment(main, TingTagResultFragment::class.java,
            bundleOf("categoryName" to "玄幻", "categoryId" to "601", "metadatas" to "-1:3"))
        // Robolectric records the started intent without launching it, so the host activity is
        // built from that intent.
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get()
        val fragment = activity.fragment as TingTagResultFragment
        // The stub serves two albums for this tag. Waiting for bound rows as well ensures the
        // filter header can be found.
        waitFor(activity.window.decorView) { fragment.adapter.books.size == 2 && fragment.binding.recyclerView.childCount > 0 }
        return activity to fragment
    }

    @Test
    fun tagResultsFollowTheSortAndTheMetadataFilter() {
        val (activity, fragment) = open()
        // The lambda reads the adapter anew on each call, so every wait sees the current list.
        val names = { fragment.adapter.books.map { it.name } }
        assertEquals(listOf("山河旧梦 有声版", "长街剑影 评书"), names())

        // The "最近更新" sort reverses the stub's order of the two albums.
        fragment.binding.recyclerView.textView("最近更新")!!.performClick()
        waitFor(activity.window.decorView) { names() == listOf("长街剑影 评书", "山河旧梦 有声版") }
        assertEquals(listOf("长街剑影 评书", "山河旧梦 有声版"), names())

        // The "完结" filter keeps only one of the two albums.
        fragment.binding.recyclerView.textView("完结")!!.performClick()
        waitFor(activity.window.decorView) { names() == listOf("山河旧梦 有声版") }
        assertEquals(listOf("山河旧梦 有声版"), names())
        // a first page under the page size ends paging
        assertFalse(fragment.loadMoreView.hasMore)
    }

    @Test
    fun theFilterValueAllShowsEveryAlbumOfTheTag() {
        val (activity, fragment) = open()
        val names = { fragment.adapter.books.map { it.name } }
        // The "女频" filter matches no album, so the list is empty and shows the no-result text.
        fragment.binding.recyclerView.textView("女频")!!.performClick()
        val noResult = activity.getString(R.string.search_no_result)
        waitFor(activity.window.decorView) { names().isEmpty() && fragment.binding.recyclerView.textView(noResult) != null }
        assertEquals(emptyList<String>(), names())
        assertNotNull(fragment.binding.recyclerView.textView(noResult))
        // "全部" removes that filter and brings both albums back in the original order.
        fragment.binding.recyclerView.textView("全部")!!.performClick()
        waitFor(activity.window.decorView) { names().isNotEmpty() }
        assertEquals(listOf("山河旧梦 有声版", "长街剑影 评书"), names())
    }

    /** Lays the list out short, so it can scroll, and scrolls it to its end, where it asks for the next page. */
    private fun scrollToEnd(fragment: TingTagResultFragment) {
        val list = fragment.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100)
        // Scrolling far past the content clamps at the end, where the footer asks for the next
        // page.
        list.scrollBy(0, 10_000)
    }

    @Test
    fun theNextPageAfterAFilterKeepsTheFilter() {
        val (activity, fragment) = open()
        val names = { fragment.adapter.books.map { it.name } }
        fragment.binding.recyclerView.textView("完结")!!.performClick()
        waitFor(activity.window.decorView) { names() == listOf("山河旧梦 有声版") }
        // as after a full first page; the stub serves its albums on page 1 only
        fragment.viewModel.page = 0; fragment.loadMoreView.hasMore = true
        scrollToEnd(fragment)
        waitFor(activity.window.decorView) { !fragment.loadMoreView.isLoading }
        assertEquals(listOf("山河旧梦 有声版"), names())
    }

    @Test
    fun aFailedPageRequestStopsTheLoadMoreSpinner() {
        val (activity, fragment) = open()
        // With the server down, the next page request fails.
        ReplacementServer.stop()
        fragment.loadMoreView.hasMore = true
        scrollToEnd(fragment)
        // The spinner starts as soon as the scroll reaches the end, before the request completes.
        assertTrue(fragment.loadMoreView.isLoading)
        waitFor(activity.window.decorView) { !fragment.loadMoreView.isLoading }
        assertFalse(fragment.loadMoreView.isLoading)
    }
}
