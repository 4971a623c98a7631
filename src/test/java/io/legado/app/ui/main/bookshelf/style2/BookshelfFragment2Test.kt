/*
 * Tests the second shelf style, reached by tapping the first style's "书架样式" menu item. Groups and
 * ungrouped books share one list, and tapping a group shows only that group's books with the group
 * name as the title. The toolbar's "列表/网格" item swaps the adapter between BooksAdapterList and
 * BooksAdapterGrid. Back from a group returns to the root list. The names helper reads either
 * entity type from the adapter so that list contents can be compared.
 */
package io.legado.app.ui.main.bookshelf.style2

import android.os.Looper
import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookGroup
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookshelf.style1.BookshelfFragment1
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookshelfFragment2Test {

    private fun clickMenu(menu: Menu, title: String) {
        // first() throws NoSuchElementException when no item has that title. performItemAction
        // with flags 0 runs the item as a real tap would.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
        (menu as MenuBuilder).performItemAction(item, 0)
    }

    /**
     * Items that are not Book are cast to BookGroup, so any other item type throws
     * ClassCastException. A null adapter yields null.
     */
    private fun names(adapter: BaseBooksAdapter?) =
        adapter?.items?.map { if (it is Book) it.name else (it as BookGroup).groupName }

    /** The main screen, switched by the shelf menu's 书架样式 to the second shelf style. */
    private fun openStyle2(): Pair<MainActivity, BookshelfFragment2> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shelf1 = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment1>().single()
        clickMenu(shelf1.binding.titleBar.toolbar.menu, "书架样式")
        // The menu item replaces the style-1 fragment with BookshelfFragment2 in the activity's
        // manager. The test waits until the new fragment has resumed.
        waitFor { main.supportFragmentManager.fragments.any { it is BookshelfFragment2 && it.isResumed } }
        val shelf = main.supportFragmentManager.fragments.filterIsInstance<BookshelfFragment2>().single()
        return main to shelf
    }

    @Test
    fun theShelfStyleSettingShowsGroupsAndBooksInOneListThatOpensAGroup() {
        appDb.bookGroupDao.insert(BookGroup(groupId = 4, groupName = "武侠"))
        appDb.bookDao.insert(
            Book(bookUrl = "local://1", name = "山河旧梦", inBookshelf = true),
            Book(bookUrl = "local://2", name = "长街剑影", inBookshelf = true, group = 4)
        )
        val (main, shelf) = openStyle2()
        waitFor { names(shelf.booksAdapter)?.contains("山河旧梦") == true }
        assertTrue(shelf.booksAdapter is BooksAdapterList)
        val root = names(shelf.booksAdapter)!!
        // The group comes first in the root list, ahead of the books.
        assertEquals("武侠", root.first())
        // A book that belongs to a group is hidden at the root and appears only inside its group.
        assertTrue("山河旧梦" in root && "长街剑影" !in root)

        val list = shelf.binding.rvBookshelf
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 0 is the 武侠 group, as asserted above. Tapping it shows that group's books.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("长街剑影"), names(shelf.booksAdapter))
        assertEquals("武侠", shelf.binding.titleBar.toolbar.title.toString())

        // The layout is toggled while inside the group, to check that back still works after the
        // adapter is replaced.
        clickMenu(shelf.binding.titleBar.toolbar.menu, "列表/网格")
        assertTrue(shelf.booksAdapter is BooksAdapterGrid)
        main.onBackPressedDispatcher.onBackPressed()
        // The root list after back must equal the one captured before entering the group.
        assertEquals(root, names(shelf.booksAdapter))
    }

    @Test
    fun aLongPressOnAnAudioBookWithAnotherTypeFlagOpensTheAudioInfoPage() {
        // Two type flag bits are combined here. The long press must still lead to the audio info
        // page when another flag is set alongside.
        appDb.bookDao.insert(Book(bookUrl = "local://a1", name = "有声书", inBookshelf = true, type = 8 or 32))
        val (main, shelf) = openStyle2()
        waitFor { names(shelf.booksAdapter)?.contains("有声书") == true }
        val list = shelf.binding.rvBookshelf
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(names(shelf.booksAdapter)!!.indexOf("有声书"))!!.itemView.performLongClick()
        // nextStartedActivity returns the intent the activity tried to start. Robolectric does not
        // launch it.
        assertEquals(AudioBookInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
