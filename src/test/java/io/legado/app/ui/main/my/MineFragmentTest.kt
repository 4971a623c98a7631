/*
 * Checks the mine tab's navigation entries and how a gender choice made in settings reaches that
 * tab. Both tests build MainActivity, move the view pager to page 4 and idle the main looper so
 * MineFragment exists before its views are used. The first taps each entry and reads the activity
 * Robolectric records as started next. The second follows the setting entry into a real
 * SettingActivity, chooses in MineSelectDialog and then checks the preference label on the same
 * fragment instance.
 */
package io.legado.app.ui.main.my

import android.os.Looper
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.bookmark.AllBookmarkActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.googlelogin.LoginActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.pay.order.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @Test
    fun theEntriesOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.viewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val view = mine.requireView()
        // Clicks the view with the given id and returns the class name of the next activity
        // started from MainActivity. nextStartedActivity takes that intent off Robolectric's
        // queue, so each call sees only the start caused by its own click.
        fun opens(id: Int) = view.findViewById<android.view.View>(id).performClick()
            .let { shadowOf(main).nextStartedActivity.component!!.className }
        assertEquals(SettingActivity::class.java.name, opens(io.legado.app.R.id.setting))
        assertEquals(CacheActivity::class.java.name, opens(io.legado.app.R.id.download_task))
        assertEquals(AllBookmarkActivity::class.java.name, opens(io.legado.app.R.id.bookmark))
        assertEquals(LoginActivity::class.java.name, opens(io.legado.app.R.id.name_layout))
        assertEquals(VipShopActivity::class.java.name, opens(io.legado.app.R.id.vip_layout))
        assertEquals(OrderActivity::class.java.name, opens(io.legado.app.R.id.order))
        assertEquals(ReadRecordActivity::class.java.name, opens(io.legado.app.R.id.read_history))
        // The review entry starts an intent with a data URI rather than a component. Its id query
        // parameter is checked instead of a class name.
        view.findViewById<android.view.View>(io.legado.app.R.id.review).performClick()
        assertEquals("com.example.app", shadowOf(main).nextStartedActivity.data!!.getQueryParameter("id"))
    }

    @Test
    fun aGenderChosenInTheSettingsMarksTheMineTabsPreference() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.viewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.binding.setting.performClick()
        // The settings screen is built from the intent MainActivity recorded for the setting
        // click, so it starts with the extras the app would pass.
        val setting = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        setting.binding.genderLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = setting.supportFragmentManager.fragments.filterIsInstance<MineSelectDialog>().single()
        // Picks l1 and then closes the dialog. The looper is idled afterwards so work queued by
        // the close runs before the check.
        dialog.requireView().findViewById<android.view.View>(io.legado.app.R.id.l1).performClick()
        dialog.requireView().findViewById<android.view.View>(io.legado.app.R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The mine fragment was never recreated, so a selected preference label shows the choice
        // reached a screen that was already live.
        assertTrue(mine.binding.tvPreference.isSelected)
    }
}
