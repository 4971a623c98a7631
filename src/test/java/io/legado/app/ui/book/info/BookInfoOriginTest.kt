/*
 * Tests BookInfoActivity, the book detail screen, by building it from intents with name, author
 * and sometimes bookUrl extras, the way the search and explore screens open it. Several tests
 * first store a SearchBook row in appDb; each waits until viewModel.getBook(false) returns a book
 * before clicking. Clicks are checked through the intent of the next started activity, and where
 * one screen must answer another (edit, read), the next activity is built from that intent by
 * hand. Tests that need ReplacementServer start it inside try/finally so it stops even if an
 * assertion fails. The last test ticks two shelf groups through GroupSelectDialog, checks both
 * shelf pages in MainActivity, and then resets the book and deletes the groups.
 */
package io.legado.app.ui.book.info

import android.content.Intent
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.book.explore.ExploreShowActivity
import io.legado.app.ui.book.group.GroupSelectDialog
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.main.bookshelf.style1.books.BooksFragment
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookInfoOriginTest {

    @Test
    fun theSourceRowOpensTheBooksSourceInTheEditor() {
        // A search result as the search screen keeps it, opened the way the search screen opens it.
        val bookUrl = "http://127.0.0.1/src/book/5"
        appDb.searchBookDao.insert(
            SearchBook(bookUrl = bookUrl, origin = "http://127.0.0.1/src", name = "雪夜", author = "丁")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", "雪夜").putExtra("author", "丁").putExtra("bookUrl", bookUrl)
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        // A hand-written wait: it sleeps 50 ms and idles the main looper on each round, so posted
        // work can finish, for at most 5 s.
        val deadline = System.currentTimeMillis() + 5_000
        while (activity.viewModel.getBook(false) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The source row must open the source editor for the stored result's origin, passed as
        // sourceUrl.
        activity.binding.tvOrigin.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BookSourceEditActivity::class.java.name, started.component!!.className)
        assertEquals("http://127.0.0.1/src", started.getStringExtra("sourceUrl"))
    }

    @Test
    fun theBooksNameSearchesItAgain() {
        // No bookUrl and no stored result here, yet the view model is still expected to produce a
        // book from the name and author alone.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", "雪夜").putExtra("author", "丁")
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        waitFor(5_000) { activity.viewModel.getBook(false) != null }

        // Clicking the name starts a new search with the name as key.
        activity.binding.tvName.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertEquals("雪夜", started.getStringExtra("key"))
    }

    @Test
    fun anotherBookOfTheAuthorOpensItsDetail() {
        ReplacementServer.start()
        // try/finally stops the server even when an assertion fails, since other tests start their
        // own.
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
                .putExtra("name", "宫灯").putExtra("author", "苏晚")
            val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
            val list = activity.binding.rvAuthorBooks
            // The author's other books load from the server; exactly one is expected.
            waitFor(10_000) { list.adapter?.itemCount == 1 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            // The clicked row opens another detail screen for that book, with its name and author.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(BookInfoActivity::class.java.name, started.component!!.className)
            assertEquals("城南花事", started.getStringExtra("name"))
            assertEquals("苏晚", started.getStringExtra("author"))
        } finally {
            ReplacementServer.stop()
        }
    }

    /** The detail of a source book that the search screen keeps, as it opens it. */
    private fun openStoredResult(bookUrl: String, name: String): BookInfoActivity {
        appDb.searchBookDao.insert(
            SearchBook(bookUrl = bookUrl, origin = "http://127.0.0.1/src", name = name, author = "丁")
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", name).putExtra("author", "丁").putExtra("bookUrl", bookUrl)
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        waitFor(5_000) { activity.viewModel.getBook(false) != null }
        return activity
    }

    @Test
    fun readFromAnExploredBookPutsItOnTheShelfAndOpensItsFirstChapter() {
        ReplacementServer.start()
        try {
            // The source for this API host must already exist; !! fails the test if it does not.
            val source = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")!!
            val intent = Intent(RuntimeEnvironment.getApplication(), ExploreShowActivity::class.java)
                .putExtra("exploreName", "热门榜").putExtra("sourceUrl", source.bookSourceUrl)
                .putExtra("exploreUrl", "rank_type=hot_list&tab_type=1")
            val explore = Robolectric.buildActivity(ExploreShowActivity::class.java, intent).setup().get()
            waitFor { explore.adapter.items.isNotEmpty() }
            explore.binding.recyclerView.measure(0, 0)
            explore.binding.recyclerView.layout(0, 0, 1080, 1920)
            explore.binding.recyclerView.getChildAt(3).performClick()
            val detailIntent = shadowOf(explore).nextStartedActivity
            // The detail screen is built from the explore screen's captured intent, as the system
            // would start it.
            val detail = Robolectric.buildActivity(BookInfoActivity::class.java, detailIntent).setup().get()
            waitFor(5_000) { detail.viewModel.getBook(false) != null }

            detail.binding.tvRead.performClick()
            var started: Intent? = null
            // The lambda both stores and tests the intent, so started holds the reader's intent
            // once the wait ends.
            waitFor(5_000) { started = shadowOf(detail).nextStartedActivity; started != null }
            val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup().get()
            waitFor(10_000) { reader.binding.readView.tvContent.text.isNotEmpty() }
            // Reading a book that is not on the shelf starts at its first chapter, 第1章.
            assertEquals("第1章", reader.binding.readView.tvTitle.text.toString())
            // Reading from the detail screen must also have put the book on the shelf.
            assertTrue(appDb.bookDao.getBook(detailIntent.getStringExtra("bookUrl")!!)!!.inBookshelf)
        } finally {
            ReplacementServer.stop()
        }
    }

    @Test
    fun anEditedNameShowsInTheDetail() {
        // A source-search result, which the search screen does not store.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java)
            .putExtra("name", "雪夜").putExtra("author", "丁").putExtra("bookUrl", "http://127.0.0.1/src/book/7")
        val activity = Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
        waitFor(5_000) { activity.viewModel.getBook(false) != null }
        // The edit button opens BookInfoEditActivity; its intent is captured for building that
        // screen.
        activity.binding.tvEdit.performClick()
        var editIntent: Intent? = null
        waitFor(5_000) { editIntent = shadowOf(activity).nextStartedActivity; editIntent != null }
        val edit = Robolectric.buildActivity(BookInfoEditActivity::class.java, editIntent).setup().get()
        waitFor(5_000) { edit.binding.tieBookName.text.toString() == "雪夜" }
        edit.binding.tieBookName.setText("雪夜新编")
        edit.binding.tvSave.performClick()
        waitFor(5_000) { edit.isFinishing }
        // Robolectric does not pass results between activities built separately, so the editor's
        // result is handed to the detail screen by hand.
        shadowOf(activity).receiveResult(editIntent!!, shadowOf(edit).resultCode, null)
        // On getting the result, the detail screen reloads and shows the edited name.
        waitFor(5_000) { activity.binding.tvName.text.toString() == "雪夜新编" }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("雪夜新编", activity.binding.tvName.text.toString())
    }

    /** Opens the detail's 分组, ticks [name] and confirms; the names that were ticked on opening. */
    private fun tickGroup(activity: BookInfoActivity, name: String): List<String> {
        activity.binding.tvGroup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the newest GroupSelectDialog, in case an earlier one is still in the
        // fragment list.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GroupSelectDialog>().last()
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // A null adapter counts as zero items, so the wait goes on until groups are bound.
        waitFor(5_000) { list.adapter?.itemCount ?: 0 > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Only children that were laid out are collected, so every group must fit within the 1920
        // px list height.
        val boxes = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.cb_group) }
        // The ticked names are read before the click, giving the state the dialog opened with.
        val ticked = boxes.filter { it.isChecked }.map { it.text.toString() }
        val box = boxes.first { it.text.toString() == name }
        // The box is marked pressed before the click, as a touch would leave it.
        box.isPressed = true
        box.performClick()
        dialog.requireView().findViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ticked
    }

    @Test
    fun chosenGroupsListTheBookOnEachOfTheirShelfPages() {
        // Two groups with ids 4 and 8 give the book something to be filed under.
        appDb.bookGroupDao.insert(BookGroup(groupId = 4, groupName = "武侠"), BookGroup(groupId = 8, groupName = "言情"))
        val activity = openStoredResult("http://127.0.0.1/src/book/8", "春雷")
        val book = { appDb.bookDao.getBook("http://127.0.0.1/src/book/8") }
        // At first no group is ticked; ticking 武侠 must shelve the book with group 4.
        assertEquals(emptyList<String>(), tickGroup(activity, "武侠"))
        waitFor(5_000) { book()?.inBookshelf == true && book()?.group == 4L }
        // On reopening, 武侠 shows ticked; adding 言情 must give group 12, the sum of 4 and 8.
        assertEquals(listOf("武侠"), tickGroup(activity, "言情"))
        waitFor(5_000) { book()?.group == 12L }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val tabs = shelf.binding.tabLayout
        // The shelf's tabs build asynchronously, so the test waits until the new group's tab
        // exists.
        waitFor { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == "言情" } }
        for ((group, groupId) in listOf("武侠" to 4L, "言情" to 8L)) {
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == group }.select()
            // A lambda, so each call finds the resumed page for the group just selected rather
            // than one kept from an earlier tab.
            val page = { shelf.childFragmentManager.fragments.filterIsInstance<BooksFragment>().firstOrNull { it.isResumed && it.arguments?.getLong("groupId") == groupId } }
            waitFor { page()?.booksAdapter?.items?.any { it.book?.name == "春雷" } == true }
            // Each group's page must list the book, and only it.
            assertEquals(group, listOf("春雷"), page()?.booksAdapter?.items?.mapNotNull { it.book?.name })
        }
        // the shelf tests that follow expect neither the groups nor this book on the shelf
        appDb.bookDao.update(book()!!.apply { inBookshelf = false; group = 0 })
        // Only the groups inserted by this test, ids 4 and 8, are deleted.
        appDb.bookGroupDao.delete(*appDb.bookGroupDao.all.filter { it.groupId == 4L || it.groupId == 8L }.toTypedArray())
    }
}
