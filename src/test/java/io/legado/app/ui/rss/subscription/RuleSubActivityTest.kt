/*
 * Robolectric test that adds a rule subscription through its screen's add prompt and checks both
 * the stored row and the list. It waits until the database holds the entry and the adapter shows
 * one item, since neither is in place right after the click.
 */
package io.legado.app.ui.rss.subscription

import io.legado.app.settingsEntry
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RuleSubActivityTest {

    @Test
    fun addingASubscriptionStoresItAndListsIt() {
        val activity = Robolectric.buildActivity(RuleSubActivity::class.java, settingsEntry(R.id.rule_sub_layout)).setup().get()
        activity.binding.tvAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_name)!!.setText("订阅一")
        dialog.findViewById<EditText>(R.id.et_url)!!.setText("http://127.0.0.1/sub.json")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { appDb.ruleSubDao.all.isNotEmpty() && activity.binding.recyclerView.adapter!!.itemCount == 1 }
        // single() needs exactly one stored subscription, so the table must be empty when the test
        // starts; the test fills only name and URL and expects type 0.
        val sub = appDb.ruleSubDao.all.single()
        assertEquals("订阅一", sub.name)
        assertEquals("http://127.0.0.1/sub.json", sub.url)
        assertEquals(0, sub.type)
    }
}
