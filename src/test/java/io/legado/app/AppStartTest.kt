/*
 * Robolectric tests of start-up routing: a first launch opens the guide, whose choices set
 * preferences and whose start opens main, after which launches go straight to main; a tab event
 * moves main's pager.
 */
package io.legado.app

import android.os.Looper
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.welcome.GuideActivity
import io.legado.app.ui.welcome.WelcomeActivity
import language.LanguageConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Idling the main looper runs the welcome screen's queued routing; nextStartedActivity then
     * yields the intent it started.
     */
    private fun launchWelcome(): String {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(welcome).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchShowsTheGuideWhoseStartOpensMainAndLaterLaunchesGoToMain() {
        assertEquals(GuideActivity::class.java.name, launchWelcome())

        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        // Each click sets a preference: the female-novel image gives gender 2, simplified Chinese
        // keeps traditional off, and the second option gives slide-back 1.
        guide.binding.imgFemaleNovel.performClick()
        guide.binding.simplifiedChinese.performClick()
        assertEquals(2, AppConfig.genderPreference)
        assertFalse(LanguageConfig.isTraditionalChinese())
        guide.binding.secondOption.performClick()
        assertTrue(guide.binding.secondOption.isSelected)
        assertEquals(1, AppConfig.androidSlideBack)
        guide.binding.start.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)

        // The guide's start leaves state that now routes a relaunch to main.
        assertEquals(MainActivity::class.java.name, launchWelcome())
    }

    @Test
    fun mainTabChangeEventSwitchesThePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is the key JumpBarClickListener posts 1 to; 2 selects the third page, the classify
        // menu item.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Int>("main_tab_change").post(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, main.binding.viewPager.currentItem)
        assertEquals(R.id.menu_classify, main.binding.bottomNavigationView.selectedItemId)
    }

}
