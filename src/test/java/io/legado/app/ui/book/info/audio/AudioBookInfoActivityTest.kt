/*
 * Drives AudioBookInfoActivity under Robolectric against a local replacement server that each test
 * starts beforehand and stops afterwards. Most tests store a book source and a SearchBook keyed by
 * an album's track-list URL. They launch the activity with name, author and bookUrl extras, then
 * poll with waitFor until the asynchronously loaded LiveData and views settle before asserting.
 * The tests cover the detail, shelf and play buttons, the similar tab's two lists, lookups by
 * bookUrl or by name and author, the title bar buttons, and the playing animation. That animation
 * depends on the shared AppModelHolder book and status.
 */
package io.legado.app.ui.book.info.audio

import android.content.Intent
import android.view.View
import android.os.Looper
import app.network.XimalayaClient
import io.legado.app.ReplacementServer
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.model.AppModelHolder
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import io.legado.app.ui.main.ReviewDialog
import io.legado.app.ui.pay.VipShopActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioBookInfoActivityTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    /** The detail of album 5002, as a search result of the audio source opens it. */
    private fun openAlbum5002(): AudioBookInfoActivity {
        val source = BookSource(bookSourceUrl = "https://www.ximalaya.com", bookSourceName = "听书")
        appDb.bookSourceDao.insert(source)
        val bookUrl = XimalayaClient.getTrackListUrl("5002")
        // origin is set to the inserted source's URL, which ties this search result to that
        // source.
        appDb.searchBookDao.insert(SearchBook(bookUrl = bookUrl, name = "长街剑影 评书", author = "远山声工坊",
            origin = source.bookSourceUrl).apply { putVariable("albumId", "5002") })
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioBookInfoActivity::class.java)
            .putExtra("name", "长街剑影 评书").putExtra("author", "远山声工坊").putExtra("bookUrl", bookUrl)
        // setup() takes the activity through create, start, resume and visible, so binding and
        // viewModel exist on return, while server-backed data may still be arriving.
        return Robolectric.buildActivity(AudioBookInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsTheAlbumFromTheAudioApiAndAddsItToTheShelf() {
        val bookUrl = XimalayaClient.getTrackListUrl("5002")
        val activity = openAlbum5002()
        // Polls until all three asynchronous results are in: the intro text, exactly one chapter,
        // and a non-null search list. Asserting any earlier could read views before the
        // replacement server's responses arrive.
        waitFor { activity.binding.introductionBinding.introText.text.toString() == "单人评书。" &&
            activity.viewModel.chaptersLiveData.value?.size == 1 &&
            activity.viewModel.searchBooksLiveData.value != null }
        assertEquals("长街剑影 评书", activity.binding.tvName.text.toString())
        assertEquals("单人评书。", activity.binding.introductionBinding.introText.text.toString())
        assertEquals("第1回 无名剑", activity.viewModel.chaptersLiveData.value!![0].title)
        // The table-of-contents count is expected to read 1, matching the single chapter checked
        // above.
        assertEquals("1", activity.binding.tocView.tvNum.text.toString())
        // The search list holds a different album, not the one being shown, so its single name
        // differs from tvName.
        assertEquals(listOf("山河旧梦 有声版"), activity.viewModel.searchBooksLiveData.value!!.map { it.name })

        // Adding to the shelf is asynchronous. The button changing to 移出书架 is the signal to wait
        // for before checking the stored row's inBookshelf flag and the shelf animation view.
        activity.binding.tvShelf.performClick()
        waitFor { activity.binding.tvShelf.text.toString() == "移出书架" }
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        assertEquals("移出书架", activity.binding.tvShelf.text.toString())
        assertEquals(View.VISIBLE, activity.binding.fqctShelfAnim.visibility)

        // play stores the album's chapters, then opens the player
        activity.binding.tvRead.performClick()
        // peek does not consume the intent, so nextStartedActivity below still returns the same
        // one.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // By the time the player's intent exists, the album's chapter must already be stored under
        // bookUrl.
        assertEquals(listOf("第1回 无名剑"), appDb.bookChapterDao.getChapterList(bookUrl).map { it.title })
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(NewAudioPlayActivity::class.java.name, play.component!!.className)
        assertEquals(bookUrl, play.getStringExtra("bookUrl"))
    }

    @Test
    fun theSimilarTabTitlesTheAnchorsAlbumsAndARecommendedRowOpensItsDetail() {
        val activity = openAlbum5002()
        // Both lists must be loaded before switching tabs, because the similar tab fills its
        // author section and its recommended section from these two LiveData.
        waitFor { activity.viewModel.searchBooksLiveData.value != null && activity.viewModel.changeSourceBooksLiveData.value != null }
        // smoothScroll is false, so the page switches at once. Idling the main looper then lets
        // the pager create and attach the fragment at index 1 before tabs[1] is read.
        activity.binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val similar = activity.tabs[1].fragment as SimilarFragment
        assertEquals("主播其他作品", similar.binding.layoutNewDetailBooklist.titleText.text.toString())
        assertEquals(View.VISIBLE, similar.binding.layoutNewDetailBooklist.contentLayout.visibility)
        // The recommended section's title is hidden before the test sets a recommendation below.
        assertEquals(View.GONE, similar.binding.layoutNewDetailSimilarBooklist.titleText.visibility)

        val reco = SearchBook(bookUrl = XimalayaClient.getTrackListUrl("5003"), name = "城南花事 有声版", author = "远山声工坊",
            origin = "https://www.ximalaya.com")
        // setValue on the main thread dispatches synchronously to active observers, which is why
        // the visibility check right after it needs no wait.
        activity.viewModel.changeSourceBooksLiveData.value = listOf(reco)
        assertEquals(View.VISIBLE, similar.binding.layoutNewDetailSimilarBooklist.titleText.visibility)
        val list = similar.binding.layoutNewDetailSimilarBooklist.recyclerView
        // The holder is created and bound by hand through the adapter, which gives a clickable row
        // for position 0 without depending on list layout.
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 0)
        holder.itemView.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AudioBookInfoActivity::class.java.name, detail.component!!.className)
        assertEquals(reco.bookUrl, detail.getStringExtra("bookUrl"))
        // Clicking a recommended row also stores it as a search result, so the detail screen it
        // opens can find it by bookUrl.
        assertEquals("城南花事 有声版", appDb.searchBookDao.getSearchBook(reco.bookUrl)!!.name)

        // the anchor's other album is stored and opens its detail too
        val authorList = similar.binding.layoutNewDetailBooklist.recyclerView
        val authorRow = authorList.adapter!!.createViewHolder(authorList, 0)
        authorList.adapter!!.bindViewHolder(authorRow, 0)
        val other = activity.viewModel.searchBooksLiveData.value!![0]
        // The author's other album is not stored yet, which shows that the row checked after the
        // click was written by the click itself.
        assertNull(appDb.searchBookDao.getSearchBook(other.bookUrl))
        authorRow.itemView.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(other.bookUrl, shadowOf(activity).nextStartedActivity.getStringExtra("bookUrl"))
        assertEquals(other.name, appDb.searchBookDao.getSearchBook(other.bookUrl)!!.name)
    }

    @Test
    fun anAlbumWhoseNameIsOneLetterShowsItsDetail() {
        val bookUrl = XimalayaClient.getTrackListUrl("5101")
        appDb.searchBookDao.insert(SearchBook(bookUrl = bookUrl, name = "A", author = "远山声工坊"))
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioBookInfoActivity::class.java)
            .putExtra("name", "A").putExtra("author", "远山声工坊").putExtra("bookUrl", bookUrl)
        val activity = Robolectric.buildActivity(AudioBookInfoActivity::class.java, intent).setup().get()
        waitFor { activity.binding.tvName.text.isNotEmpty() }
        assertEquals("A", activity.binding.tvName.text.toString())
    }

    @Test
    fun aBookUrlWithNoStoredResultShowsTheResultOfTheSameNameAndAuthor() {
        appDb.searchBookDao.insert(SearchBook(bookUrl = XimalayaClient.getTrackListUrl("5102"), name = "夜航船 评书", author = "远山声工坊"))
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioBookInfoActivity::class.java)
            .putExtra("name", "夜航船 评书").putExtra("author", "远山声工坊").putExtra("bookUrl", XimalayaClient.getTrackListUrl("5103"))
        val activity = Robolectric.buildActivity(AudioBookInfoActivity::class.java, intent).setup().get()
        waitFor { activity.binding.tvName.text.isNotEmpty() }
        assertEquals("夜航船 评书", activity.binding.tvName.text.toString())
    }

    @Test
    fun shareButtonOpensTheShareSheet() {
        // bookUrl "x" matches nothing stored; the share button must be visible and work without
        // any loaded album.
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioBookInfoActivity::class.java)
            .putExtra("name", "长街剑影 评书").putExtra("author", "远山声工坊").putExtra("bookUrl", "x")
        val activity = Robolectric.buildActivity(AudioBookInfoActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.binding.bookDetailTitle.shareButton.visibility)
        activity.binding.bookDetailTitle.shareButton.performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT, so its action is checked
        // separately from the chooser's own.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun theTitleBarsMoreOpensTheReviewDialogAndVipTheShop() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AudioBookInfoActivity::class.java)
            .putExtra("name", "长街剑影 评书").putExtra("author", "远山声工坊").putExtra("bookUrl", "x")
        val activity = Robolectric.buildActivity(AudioBookInfoActivity::class.java, intent).setup().get()
        activity.binding.bookDetailTitle.moreButton.performClick()
        // Idling lets the fragment transaction that shows the dialog commit before the fragment
        // list is searched.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ReviewDialog })
        activity.binding.bookDetailTitle.vipButton.performClick()
        assertEquals(VipShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theChapterBeingPlayedShowsThePlayingAnimation() {
        val bookUrl = XimalayaClient.getTrackListUrl("5002")
        appDb.bookDao.insert(Book(bookUrl = bookUrl, name = "长街剑影 评书", author = "远山声工坊",
            origin = "https://www.ximalaya.com", durChapterPos = 1500))
        // AppModelHolder.book and status are process-wide state that the chapter list reads to
        // mark the chapter being played. Here they are set to the stored book and status 1 before
        // the activity opens.
        AppModelHolder.book = appDb.bookDao.getBook(bookUrl)
        AppModelHolder.status = 1
        // finally resets both globals and clears all tables even if an assertion fails, so later
        // tests do not see this book or state.
        try {
            val chapters = (openAlbum5002().tabs[0].fragment as AudioChapterFragment).binding.recyclerView
            waitFor { chapters.adapter!!.itemCount == 1 }
            // Asking the adapter for the type at position 0 builds the holder of the type that row
            // actually binds to.
            val row = chapters.adapter!!.createViewHolder(chapters, chapters.adapter!!.getItemViewType(0))
            chapters.adapter!!.bindViewHolder(row, 0)
            assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.lottie_playing).visibility)
        } finally {
            AppModelHolder.book = null
            AppModelHolder.status = 0
            appDb.clearAllTables()
        }
    }
}
