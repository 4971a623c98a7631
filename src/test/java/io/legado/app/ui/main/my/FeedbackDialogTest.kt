/*
 * Drives the feedback flow under Robolectric, from MainActivity to the server. It opens the mine
 * tab, taps the feedback entry, picks the second category row in FeedbackDialog, types a message
 * and confirms. It then polls the ReplacementServer until a submission is stored. The companion
 * starts that server once before the class and stops it after, so stored feedback lives for the
 * whole class.
 */
package io.legado.app.ui.main.my

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.MainActivity
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedbackDialogTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    /**
     * Fetches the server's stored feedback fresh on each call, using the base URL in the
     * app.api.url system property. An empty array means nothing has arrived yet.
     */
    private fun kept() = JSONArray(URL("${System.getProperty("app.api.url")}/feedback").readText())

    @Test
    fun confirmSendsTheChosenCategoryAndTextToTheServer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Page 4 of the view pager holds MineFragment, and false skips the scroll animation.
        // Idling the main looper lets the fragment be created before it is looked up.
        main.binding.viewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.requireView().findViewById<View>(R.id.feed_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = mine.childFragmentManager.fragments.filterIsInstance<FeedbackDialog>().single().requireView()
        // Adapter position 1 is the second category row. The non-null assertion fails the test if
        // that row is not bound yet.
        view.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        view.findViewById<EditText>(R.id.content).setText("翻页后文字重叠")
        view.findViewById<View>(R.id.confirm).performClick()

        // Submission is asynchronous, so this polls every 50 ms for at most 10 seconds and idles
        // the main looper each round so posted callbacks run. On timeout, getJSONObject(0) below
        // throws instead of asserting.
        val deadline = System.currentTimeMillis() + 10_000
        while (kept().length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val sent = kept().getJSONObject(0)
        // Type and content are compared as one pair, so a mismatch in either reports both values.
        assertEquals("阅读问题" to "翻页后文字重叠", sent.getString("type") to sent.getString("content"))
    }
}
