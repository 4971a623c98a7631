package io.legado.app.ui.association

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.utils.showDialogFragment
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddToBookshelfDialogTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun okPutsTheBookOnTheShelfAndOpensTheReader() {
        // A book the novel detail stored off the shelf when it was read.
        val bookUrl = ReplacementServer.start() + "/api/v1/book/detail?id=1004"
        val intent = Intent(RuntimeEnvironment.getApplication(), NewBookInfoActivity::class.java).putExtra("bookUrl", bookUrl)
        val detail = Robolectric.buildActivity(NewBookInfoActivity::class.java, intent).setup().get()
        waitFor { detail.binding.nameText.text.toString() == "城南花事" }
        detail.binding.tvRead.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The detail opens the reader once the book is stored.
        waitFor { shadowOf(detail).nextStartedActivity != null }

        detail.showDialogFragment(AddToBookshelfDialog(bookUrl))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.fragments.filterIsInstance<AddToBookshelfDialog>().single()
        waitFor { dialog.binding.tvMsg.text.startsWith("城南花事") }
        dialog.binding.tvOk.performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(detail).nextStartedActivity; started != null }
        assertEquals(ReadBookActivity::class.java.name, started!!.component!!.className)
        assertEquals(bookUrl, started!!.getStringExtra("bookUrl"))
        assertTrue(appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }
}
