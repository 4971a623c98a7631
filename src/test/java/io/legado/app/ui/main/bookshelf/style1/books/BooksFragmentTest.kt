/*
 * Drives the real MainActivity under Robolectric and reaches the shelf's BooksFragment pages
 * through BookshelfFragment1's tab layout and child fragment manager. Each test seeds the shared
 * app database through the appDb DAOs before the screen opens. It then polls with waitFor until
 * the adapter holds the seeded rows. Before any click it measures and lays out the RecyclerView by
 * hand, because view holders only exist after a layout pass. The group test resets its book and
 * groups at the end, because the database outlives a single test.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView
import io.legado.app.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen, its shelf tab turned to the page of all shelf books (全部), and that page. */
fun openShelfBooksPage(): Pair<MainActivity, BooksFragment> {
    // setup() takes the activity through create, start and resume. Idling the main looper then
    // runs the posted fragment transactions, so the shelf fragment exists for the lookup below.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    // single() fails the test if there is no BookshelfFragment1 or more than one.
    val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
    // Tab index 1 is the all-books page named in the KDoc. The !! fails at once if the layout has
    // fewer than two tabs.
    shelf.binding.tabLayout.getTabAt(1)!!.select()
    // The page is only looked up once it is resumed, so its view and adapter are in place when the
    // test reads them.
    waitFor { shelf.childFragmentManager.fragments.any { it is BooksFragment && it.isResumed } }
    // single() assumes one BooksFragment exists at this point. With extra groups there would be
    // more, and the group test below picks its page by argument instead.
    val books = shelf.childFragmentManager.fragments.filterIsInstance<BooksFragment>().single()
    return main to books
}

@RunWith(RobolectricTestRunner::class)
class BooksFragmentTest {

    @Test
    fun theShelfPageListsShelfBooksAndItsAddCellOpensTheBookstore() {
        // Only the first book is marked inBookshelf. The second exists only as a read book and
        // must stay off this page.
        appDb.bookDao.insert(
            Book(bookUrl = "local://1", name = "山河旧梦", author = "林远", inBookshelf = true),
            Book(bookUrl = "local://2", name = "只读过的书", author = "某人")
        )
        val (main, books) = openShelfBooksPage()
        waitFor { books.booksAdapter.items.any { it.book?.name == "山河旧梦" } }
        val names = books.booksAdapter.items.map { it.book?.name }
        assertTrue("山河旧梦" in names)
        assertFalse("只读过的书" in names)
        // The last adapter item has no book, so its name maps to null. That trailing entry is the
        // add cell.
        assertNull(names.last())
        val list = books.requireView().findViewById<RecyclerView>(R.id.rv_bookshelf)
        // Scrolling alone does not bind a row. Without the measure and layout that follow,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(names.size - 1)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(names.size - 1)!!.itemView.performClick()
        // Page 3 of the main view pager is the bookstore, as the test name states. The switch may
        // happen after the click returns, so it is polled.
        waitFor { main.binding.viewPager.currentItem == 3 }
        assertEquals(3, main.binding.viewPager.currentItem)
    }

    @Test
    fun aLongPressOnAShelfBookTakesItOffTheShelf() {
        appDb.bookDao.insert(Book(bookUrl = "local://3", name = "雾港来信", author = "沈舟", inBookshelf = true))
        val books = openShelfBooksPage().second
        waitFor { books.booksAdapter.items.any { it.book?.name == "雾港来信" } }
        val position = books.booksAdapter.items.indexOfFirst { it.book?.name == "雾港来信" }
        val list = books.requireView().findViewById<RecyclerView>(R.id.rv_bookshelf)
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The long press opens an AlertDialog. Its positive button confirms the removal.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The flag is written to the database asynchronously, so the test polls the DAO before
        // asserting.
        waitFor { appDb.bookDao.getBook("local://3")?.inBookshelf == false }
        assertFalse(appDb.bookDao.getBook("local://3")!!.inBookshelf)
    }

    @Test
    fun theShelfListsScrollbarShowsWhileScrollingAndFadesOutAfter() {
        // Thirty shelf books plus the add cell give 31 items, which satisfies the size check below
        // and makes the list tall enough to scroll.
        appDb.bookDao.insert(*(1..30).map { Book(bookUrl = "local://s$it", name = "书$it", inBookshelf = true) }.toTypedArray())
        val books = openShelfBooksPage().second
        waitFor { books.booksAdapter.items.size > 30 }
        val list = books.requireView().findViewById<FastScrollRecyclerView>(R.id.rv_bookshelf)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // A plain scroll must show the fast scroller's bar at once.
        list.scrollBy(0, 600)
        assertEquals(View.VISIBLE, list.fastScroller.mScrollbar.visibility)
        // smoothScrollBy starts a timed scroll. Advancing the looper clock by 3 seconds lets it
        // end and lets the hide animation run to completion. After that the bar is invisible and
        // the animator reference has been cleared to null.
        list.smoothScrollBy(0, 100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.INVISIBLE, list.fastScroller.mScrollbar.visibility)
        assertNull(list.fastScroller.mScrollbarAnimator)
    }

    @Test
    fun aGroupsPageLaysOutItsBooksWhenItsTabIsFirstTapped() {
        // Two groups bring the tab count to the 4 awaited below, and group 16 sits at tab index 2.
        appDb.bookGroupDao.insert(BookGroup(groupId = 16, groupName = "科幻"), BookGroup(groupId = 32, groupName = "推理"))
        appDb.bookDao.insert(Book(bookUrl = "local://g1", name = "星海远航", inBookshelf = true, group = 16))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        val tabs = shelf.binding.tabLayout
        waitFor { tabs.tabCount == 4 }
        // Clicking the tab's own view imitates a user tap rather than calling select().
        tabs.getTabAt(2)!!.view.performClick()
        // frames run as time passes, with no layout asked for by the test
        repeat(30) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The page is picked by its groupId argument, because several BooksFragment instances now
        // share the child manager.
        val page = shelf.childFragmentManager.fragments.filterIsInstance<BooksFragment>().single { it.arguments?.getLong("groupId") == 16L }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_bookshelf)
        // Only children that report isLaidOut count, so the assert fails if the page bound rows
        // but never laid them out.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isLaidOut }
        assertEquals(listOf("星海远航"), rows.mapNotNull { it.findViewById<TextView>(R.id.title_text)?.text?.toString() })
        // the shelf tests that follow expect neither the groups nor this book on the shelf
        appDb.bookDao.update(appDb.bookDao.getBook("local://g1")!!.apply { inBookshelf = false; group = 0 })
        appDb.bookGroupDao.delete(*appDb.bookGroupDao.all.toTypedArray())
    }
}
