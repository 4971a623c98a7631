/*
 * Covers two parts of SettingActivity. The gender row opens a dialog that writes
 * AppConfig.genderPreference and updates the label. The night switch recreates the activity in the
 * dark theme and back again. The night test keeps one activity controller, checks that each click
 * yields a new instance, and reads the window background's luminance to tell dark from light.
 */
package io.legado.app.ui.main.my

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.ColorUtils
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun theGenderDialogStoresTheChoiceAndTheLabelFollows() {
        // Fixes the starting value, because AppConfig is shared app state that other tests change.
        AppConfig.genderPreference = 1
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("男生小说", setting.binding.gender.text.toString())

        setting.binding.genderLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = setting.supportFragmentManager.fragments.filterIsInstance<MineSelectDialog>().single()
        // l2 is the option that sets the preference to 2, as the asserts below check.
        dialog.requireView().findViewById<View>(R.id.l2).performClick()
        dialog.requireView().findViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, AppConfig.genderPreference)
        assertEquals("女生小说", setting.binding.gender.text.toString())
    }

    @Test
    fun theNightSwitchRecreatesTheScreenDarkAndTurnedOffLightAgain() {
        // Activities that earlier tests left undestroyed would be recreated too, on a reset looper
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Clicks the switch, lets the recreation run on the main looper and returns the new
        // instance. assertNotSame proves the controller now holds a different activity than before
        // the click.
        fun clickSwitch(): SettingActivity {
            val before = controller.get()
            before.binding.nightSwitch.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return controller.get().also { assertNotSame(before, it) }
        }
        // Casts the decor background to ColorDrawable, so any other kind of background would throw
        // here. A luminance of 0.5 is the line the asserts use between dark and light.
        fun luminance(activity: SettingActivity) =
            ColorUtils.calculateLuminance((activity.window.decorView.background as ColorDrawable).color)

        val night = clickSwitch()
        assertTrue(AppConfig.isNightTheme && night.binding.nightSwitch.isSelected)
        assertTrue(luminance(night) < 0.5)
        val day = clickSwitch()
        assertTrue(!AppConfig.isNightTheme && !day.binding.nightSwitch.isSelected)
        assertTrue(luminance(day) > 0.5)
    }
}
