package io.legado.app.ui.book.info

import android.content.Intent
import android.os.Looper
import android.view.View
import io.legado.app.ReplacementServer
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
class NewBookInfoAuthorBooksTest {

    private lateinit var base: String

    @Before
    fun startServer() {
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun listsTheAuthorsOtherBooksAndOpensOne() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=1001")
        val activity = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        val list = activity.binding.layoutAuthorBooks.recyclerView
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != 1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, list.adapter?.itemCount)
        assertEquals(View.VISIBLE, activity.binding.layoutAuthorBooks.titleView.visibility)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewBookInfoActivity::class.java.name, started.component?.className)
        assertEquals("长街剑影", started.getStringExtra("name"))
    }
}
