/*
 * Checks the day background colour setting in ThemeConfigFragment under Robolectric. The local
 * pick helper opens the colour picker from the tv_day_background row, sets a colour and confirms
 * it. A dark grey is refused with a toast and leaves the preference unset, and a light colour is
 * then stored as a hex string.
 */
package io.legado.app.ui.config

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import io.legado.app.R
import io.legado.app.settingsEntry
import io.legado.app.utils.getPrefString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ThemeConfigFragmentTest {

    @Test
    fun aDayBackgroundTooDarkIsRefusedAndALightOneIsStored() {
        val activity = Robolectric.buildActivity(ConfigActivity::class.java, settingsEntry(R.id.theme_layout)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ThemeConfigFragment>().single()
        // Each call reopens the picker, which is found in the fragment's child manager under the
        // color-picker-dialog tag; confirming with the positive button applies the chosen colour.
        fun pick(color: Int) {
            fragment.requireView().findViewById<View>(R.id.tv_day_background).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = fragment.childFragmentManager.findFragmentByTag("color-picker-dialog") as ColorPickerDialog
            picker.onColorChanged(color)
            (picker.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        pick(Color.rgb(0x20, 0x20, 0x20))
        assertEquals("日间背景太暗", ShadowToast.getTextOfLatestToast())
        // The refused colour writes nothing, so the preference is still null.
        assertNull(activity.getPrefString("colorDayBackground"))

        pick(Color.rgb(0xF5, 0xF0, 0xE0))
        // The accepted colour is stored as uppercase RGB hex, with no alpha part.
        assertEquals("#F5F0E0", activity.getPrefString("colorDayBackground"))
    }
}
