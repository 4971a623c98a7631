package io.legado.app.ui.main.my

import android.os.Looper
import android.view.View
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun theGenderDialogStoresTheChoiceAndTheLabelFollows() {
        AppConfig.genderPreference = 1
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("男生小说", setting.binding.gender.text.toString())

        setting.binding.genderLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = setting.supportFragmentManager.fragments.filterIsInstance<MineSelectDialog>().single()
        dialog.requireView().findViewById<View>(R.id.l2).performClick()
        dialog.requireView().findViewById<View>(R.id.close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, AppConfig.genderPreference)
        assertEquals("女生小说", setting.binding.gender.text.toString())
    }
}
