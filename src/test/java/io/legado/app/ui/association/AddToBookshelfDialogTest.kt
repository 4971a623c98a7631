/*
 * Sends two book detail links on the replacement server to FileAssociationActivity as VIEW
 * Intents. For each link it waits for an AddToBookshelfDialog with a non-empty message, taps OK
 * and waits for the activity to finish. It then checks that ReadBookActivity was started with the
 * link as bookUrl. At the end both books must be saved and on the shelf.
 */
package io.legado.app.ui.association

import android.content.Intent
import android.net.Uri
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddToBookshelfDialogTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun bookLinksSentToTheAppGoOnTheShelfThroughTheDialog() {
        val base = ReplacementServer.start()
        val links = listOf("$base/api/v1/book/detail?id=1004", "$base/api/v1/book/detail?id=1005")
        for (link in links) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            val activity = Robolectric.buildActivity(FileAssociationActivity::class.java, intent).setup().get()
            var dialog: AddToBookshelfDialog? = null
            waitFor {
                dialog = activity.supportFragmentManager.fragments.filterIsInstance<AddToBookshelfDialog>().firstOrNull()
                // The && stops before binding is read while the dialog has no view yet.
                dialog?.view != null && dialog!!.binding.tvMsg.text.isNotEmpty()
            }
            dialog!!.binding.tvOk.performClick()
            waitFor { activity.isFinishing }
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(ReadBookActivity::class.java.name, started.component!!.className)
            assertEquals(link, started.getStringExtra("bookUrl"))
        }
        // A book off the shelf maps to null, so both names appear only if both books were saved
        // and shelved.
        assertEquals(listOf("城南花事", "宫灯"), links.map { appDb.bookDao.getBook(it)?.takeIf { b -> b.inBookshelf }?.name })
    }
}
