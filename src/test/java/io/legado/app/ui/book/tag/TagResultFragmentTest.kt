package io.legado.app.ui.book.tag

import android.os.Looper
import io.legado.app.ReplacementServer
import io.legado.app.base.CommonBaseActivity
import io.legado.app.data.entities.Tag
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TagResultFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun showsTheBooksOfTheTagFromTheServer() {
        val search = Robolectric.buildActivity(QMSearchActivity::class.java).setup().get()
        search.onCategoryClick(Tag("玄幻", "201"))
        val intent = shadowOf(search).nextStartedActivity
        val host = Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get()
        val fragment = host.fragment as TagResultFragment
        val deadline = System.currentTimeMillis() + 10_000
        while (fragment.viewModel.books.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("山河旧梦", "长街剑影"), fragment.viewModel.books.value!!.map { it.name })
        assertEquals("玄幻", fragment.binding.titleBar.getmTitleText().text.toString())
    }
}
