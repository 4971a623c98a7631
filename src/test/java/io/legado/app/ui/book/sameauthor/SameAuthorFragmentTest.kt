/*
 * A Robolectric test that tapping the author line on the book info screen opens
 * SameAuthorFragment. The fragment must list the one other book by that author that
 * ReplacementServer returns. The server starts before the test and stops after it. The info screen
 * first loads its author books, then the fragment's list is awaited, measured and laid out so its
 * first row exists.
 */
package io.legado.app.ui.book.sameauthor

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.ui.book.info.BookInfoActivity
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
class SameAuthorFragmentTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun authorLineShowsTheServersOtherBooksByThatAuthor() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", "山河旧梦")
            .putExtra("author", "林远")
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        // authorBooks fills asynchronously, so the tap comes only after it has content.
        waitFor { activity.authorBooks.isNotEmpty() }

        activity.binding.tvAuthor.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is SameAuthorFragment } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SameAuthorFragment>()
            .single().binding.recyclerView
        // Exactly one row is expected, and the assertion below shows it is 长街剑影 and not the opened
        // book.
        waitFor { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        // A layout is needed before findViewHolderForAdapterPosition can return a holder.
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("长街剑影", row.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}
