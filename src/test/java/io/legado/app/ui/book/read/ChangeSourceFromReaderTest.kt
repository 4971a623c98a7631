package io.legado.app.ui.book.read

import android.os.Looper
import android.view.View
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.databinding.ItemChangeSourceBinding
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeSourceFromReaderTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theChangeSourceDialogListsTheSourcesAndARowScoresAndOpensItsBook() {
        val reader = openServerBookInReader()
        val readMenu = reader.binding.readMenu
        readMenu.runMenuIn()
        readMenu.binding.sourceAnchor.performClick()
        readMenu.sourceMenu.menu.performIdentifierAction(R.id.menu_change_source, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = reader.supportFragmentManager.fragments.filterIsInstance<ChangeBookSourceDialog>().single()
        waitFor(10_000) { dialog.adapter.itemCount > 0 && dialog.viewModel.isLoading.value == false }

        val root = dialog.requireView()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertTrue(dialog.binding.recyclerView.height > 1000)
        val row = dialog.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.height > 0)
        val searchBook = dialog.adapter.items[0]
        assertEquals("山河旧梦", searchBook.name)

        ItemChangeSourceBinding.bind(row).ivScore.performClick()
        waitFor(5_000) { appDb.searchBookDao.getSearchBook(searchBook.bookUrl)?.score == "1" }
        assertEquals("1", appDb.searchBookDao.getSearchBook(searchBook.bookUrl)?.score)

        row.performClick()
        val started = shadowOf(reader).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, started.component!!.className)
        assertEquals(searchBook.bookUrl, started.getStringExtra("bookUrl"))
    }
}
