/*
 * Tests NewBookInfoActivity, a book detail screen that loads the book from ReplacementServer's
 * detail API at "$base/api/v1/book/detail?id=…". A server is started before each test and stopped
 * after it; openDetail opens book 1001, and nextStarted polls for the next activity the screen
 * starts. The tests follow the detail into its table of contents, the reader, the shelf button and
 * its delete prompt, the author's other books, search, a local book opened from the shelf,
 * progress kept after reading, the VIP shop, a reload after a failed load, and the cover.
 */
package io.legado.app.ui.book.info

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.association.FileAssociationActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.search.SearchActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.widget.dialog.PhotoDialog
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.waitFor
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.net.Uri
import io.legado.app.ui.main.bookshelf.style1.books.openShelfBooksPage
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewBookInfoActivityTest {

    private lateinit var base: String

    @Before
    fun startServer() {
        // The base address feeds every detail URL these tests build.
        base = ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /** The detail of the replacement server's book 1001. */
    private fun openDetail(): NewBookInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=1001")
        return Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
    }

    private fun nextStarted(activity: NewBookInfoActivity, millis: Long): Intent? {
        // Returns null if nothing is started within millis, so callers assert or use !! on the
        // result.
        var started: Intent? = null
        waitFor(millis) {
            started = shadowOf(activity).nextStartedActivity
            started != null
        }
        return started
    }

    @Test
    fun showsTheBookFromTheApiReadsAChapterFromItsTocAndAddsItToTheShelf() {
        val bookUrl = "$base/api/v1/book/detail?id=1001"
        val activity = openDetail()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "山河旧梦" }
        assertEquals("山河旧梦", activity.binding.nameText.text.toString())
        assertEquals("林远", activity.binding.authorText.text.toString())
        // The latest chapter shows as 第3章, matching the three entries the table of contents lists
        // later.
        assertEquals("第3章", activity.binding.latestText.text.toString())

        // The catalog row must take up space on screen before it is clicked.
        assertTrue(activity.binding.catalogBinding.root.height > 0)
        activity.binding.catalogBinding.root.performClick()
        val tocIntent = nextStarted(activity, 10_000)
        // The chapter list is already loaded by the time the table of contents opens.
        assertTrue(activity.viewModel.isChapterListLoaded)
        val toc = Robolectric.buildActivity(TocActivity::class.java, tocIntent).setup().get()
        val list = toc.findViewById<RecyclerView>(io.legado.app.R.id.recycler_view)
        waitFor(5_000) { list.adapter?.itemCount == 3 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Row 1 is the second chapter, so the reader must show 第2章.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tocShadow = shadowOf(toc as ComponentActivity)
        // The table of contents result is handed to the detail screen by hand, which then starts
        // the reader.
        shadowOf(activity).receiveResult(tocIntent, tocShadow.resultCode, tocShadow.resultIntent)

        val started = nextStarted(activity, 5_000)
        // Reading creates a book row but must not put it on the shelf.
        assertFalse(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started).setup().get()
        waitFor(10_000) { reader.binding.readView.tvContent.text.isNotEmpty() }
        assertEquals("第2章", reader.binding.readView.tvTitle.text.toString())
        // The served chapter text begins with the book name and chapter, here 山河旧梦第2章。.
        assertTrue(reader.binding.readView.tvContent.text.startsWith("山河旧梦第2章。"))

        activity.binding.bottomContainer.performClick()
        // The click has to reach both the database and the view model's inBookshelf flag before
        // the second click, which depends on it.
        waitFor(5_000) { appDb.bookDao.getBook(bookUrl)?.inBookshelf == true && activity.viewModel.inBookshelf }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)

        // On the shelf, the same button asks first, then takes the book off and closes the detail.
        activity.binding.bottomContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确定删除吗？", confirm.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(5_000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Confirming the delete prompt keeps the row but takes it off the shelf and closes the
        // detail.
        assertFalse(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }

    @Test
    fun readingABookOffTheShelfAsksFirstThenOpensTheReader() {
        val activity = openDetail()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "山河旧梦" }

        // For a book not on the shelf, reading first asks for confirmation.
        activity.binding.tvRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("本书未在书架中,确定阅读?", confirm.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val started = nextStarted(activity, 5_000)
        assertEquals(ReadBookActivity::class.java.name, started!!.component!!.className)
        // The reader gets the same detail URL as its bookUrl.
        assertEquals("$base/api/v1/book/detail?id=1001", started.getStringExtra("bookUrl"))
    }

    @Test
    fun listsTheAuthorsOtherBooksAndOpensOne() {
        val activity = openDetail()
        val list = activity.binding.layoutAuthorBooks.recyclerView
        waitFor(10_000) { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)
        assertEquals(View.VISIBLE, activity.binding.layoutAuthorBooks.titleView.visibility)
        assertEquals(View.GONE, activity.binding.emptyView.visibility)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // This start is read from the application's shadow rather than from the activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewBookInfoActivity::class.java.name, started.component?.className)
        assertEquals("长街剑影", started.getStringExtra("name"))
    }

    @Test
    fun theBooksNameSearchesItInTheSearchScreen() {
        val activity = openDetail()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "山河旧梦" }
        activity.binding.nameText.performClick()
        val started = nextStarted(activity, 5_000)!!
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        assertEquals("山河旧梦", started.getStringExtra("key"))
    }

    @Test
    fun aLocalBookFromTheShelfShowsItsStoredDetail() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "海上灯塔.txt")
        file.writeText("第1章 起\n雾里的港口。\n")
        // Opening the file through FileAssociationActivity with ACTION_VIEW imports it as a local
        // book keyed by its file Uri.
        Robolectric.buildActivity(FileAssociationActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup()
        waitFor { appDb.bookDao.getBook(Uri.fromFile(file).toString()) != null }
        // openShelfBooksPage gives the main activity and the shelf page whose list is clicked
        // below.
        val (main, books) = openShelfBooksPage()
        waitFor { books.booksAdapter.items.any { it.book?.name == "海上灯塔" } }
        val position = books.booksAdapter.items.indexOfFirst { it.book?.name == "海上灯塔" }
        val list = books.requireView().findViewById<RecyclerView>(io.legado.app.R.id.rv_bookshelf)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NewBookInfoActivity::class.java.name, started.component!!.className)

        val detail = Robolectric.buildActivity(NewBookInfoActivity::class.java, started).setup().get()
        waitFor { detail.binding.nameText.text.toString() == "海上灯塔" }
        // Idling lets any pending load or toast finish before the test asserts that loading is
        // over and nothing was toasted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("海上灯塔", detail.binding.nameText.text.toString())
        assertFalse(detail.isLoading)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        // no cover stored: the plain cover placeholder shows
        assertNotNull(detail.binding.coverImage.drawable)
    }

    @Test
    fun aBookAddedFromTheDetailAfterReadingKeepsTheChapterRead() {
        val bookUrl = "$base/api/v1/book/detail?id=1006"
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java).putExtra("bookUrl", bookUrl)
        val activity = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "夏日来信" }
        activity.binding.tvRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val readerController = Robolectric.buildActivity(ReadBookActivity::class.java, nextStarted(activity, 5_000)).setup()
        val reader = readerController.get()
        waitFor(10_000) { reader.binding.readView.tvContent.text.isNotEmpty() }
        // Chapter index 1 is the second chapter, 第2章.
        reader.skipToChapter(1)
        waitFor(10_000) { reader.binding.readView.tvTitle.text.toString() == "第2章" }
        // Back from the reader to the detail.
        readerController.pause().stop().destroy()
        // Taking the reader down saves its progress, so the book row must record chapter index 1.
        waitFor(10_000) { appDb.bookDao.getBook(bookUrl)?.durChapterIndex == 1 }

        activity.binding.bottomContainer.performClick()
        waitFor(5_000) { appDb.bookDao.getBook(bookUrl)?.inBookshelf == true }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        // Adding to the shelf after reading keeps that index instead of resetting it to 0.
        assertEquals(1, appDb.bookDao.getBook(bookUrl)!!.durChapterIndex)
    }

    @Test
    fun theVipIconOpensTheVipShop() {
        val activity = openDetail()
        assertEquals(View.VISIBLE, activity.binding.titleBar.vipButton.visibility)
        activity.binding.titleBar.vipButton.performClick()
        assertEquals(VipShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRefreshIconLoadsAFailedDetailAgainAndTurnsWhileLoading() {
        // With the server stopped, the first load fails and the name stays empty.
        ReplacementServer.stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=1007")
        val activity = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        // The wait ends once a load has run, leaving refreshAnimator set, and loading has stopped.
        waitFor(10_000) { activity.refreshAnimator != null && !activity.isLoading }
        assertEquals("", activity.binding.nameText.text.toString())

        // The intent keeps the base address from startServer, so the restarted server is expected
        // to answer on it.
        ReplacementServer.start()
        // Clearing the animator means the one checked at the end is the one set by the refresh
        // click.
        activity.refreshAnimator = null
        activity.binding.toolbarBinding.ivRefresh.performClick()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "夜行客栈" && !activity.isLoading }
        assertEquals("夜行客栈", activity.binding.nameText.text.toString())
        // The animator must have stopped after the reload finished.
        assertFalse(activity.refreshAnimator!!.isRunning)
    }

    @Test
    fun theCoverOpensInAPhotoDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java)
            .putExtra("bookUrl", "$base/api/v1/book/detail?id=1005")
        val activity = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        waitFor(10_000) { activity.binding.nameText.text.toString() == "宫灯" }
        activity.binding.coverImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PhotoDialog>().single()
        // The dialog gets the book's displayCover as its src argument.
        assertEquals(activity.book!!.displayCover, dialog.requireArguments().getString("src"))
        val photo = dialog.requireView().findViewById<android.widget.ImageView>(io.legado.app.R.id.photo_view)
        waitFor(10_000) { photo.drawable != null }
        // The photo must be laid out wider than 64 px and show a drawable, not just be created.
        assertTrue(photo.width > 64 && photo.drawable != null)
    }

    @Test
    fun theDetailLoadsTheBooksCoverFromItsLink() {
        val activity = openDetail()
        waitFor(15_000) { activity.binding.coverImage.drawable != null }
        // The cover link comes from the API detail, served at $base/cover/1001.png.
        assertEquals("$base/cover/1001.png", activity.viewModel.bookData.value?.coverUrl)
        assertNotNull(activity.binding.coverImage.drawable)
    }
}
