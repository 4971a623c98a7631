/*
 * Settings screen for the app theme: one row opens ThemeListDialog, a switch turns the night theme
 * on or off, and two rows pick the day and night background colours. Both colour rows go through
 * pickBackground, which seeds the picker from the stored preference string, writes the picked
 * colour back as a "#RRGGBB" string and then runs that row's follow-up. The night row's follow-up
 * is callBackCurrentTheme(true), which re-applies the theme and rebuilds the activity only while
 * the dark theme is in effect.
 */
package io.legado.app.ui.config

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.media.UiCallbackInvoker
import app.ui.callbacks2.LambdaAdapter
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentThemeConfigBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.about.MultiCaseActionLambda
import io.legado.app.utils.getPrefString
import io.legado.app.utils.putPrefString
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ThemeConfigFragment : BaseFragment(R.layout.fragment_theme_config) {

    private val binding by viewBinding(FragmentThemeConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvThemeList.setOnClickListener { showDialogFragment(ThemeListDialog()) }
        view.findViewById<SwitchCompat>(R.id.sw_night_theme).apply {
            // The switch is seeded before its listener is attached, so setting isChecked here does
            // not start a theme change.
            isChecked = AppConfig.isNightTheme
            setOnCheckedChangeListener { _, checked ->
                AppConfig.isNightTheme = checked
                ThemeConfig.applyDayNight(requireContext())
            }
        }
        view.findViewById<View>(R.id.tv_day_background).setOnClickListener {
            pickBackground("colorDayBackground", MultiCaseActionLambda(this, 16)) { UiCallbackInvoker(this, 9).invoke() }
        }
        view.findViewById<View>(R.id.tv_night_background).setOnClickListener {
            pickBackground("colorNightBackground", LambdaAdapter(this, 14)) { callBackCurrentTheme(true) }
        }
    }

    /** A colour picked for [key] is stored, unless [rejected] answers true, then [saved] runs. */
    private fun pickBackground(key: String, rejected: (Any?) -> Any?, saved: () -> Unit) {
        // With no stored value the picker starts at white; the stored string goes through
        // Color.parseColor, so it has to be a colour string that method accepts.
        val picker = ColorPickerDialog.newBuilder()
            .setColor(Color.parseColor(requireContext().getPrefString(key) ?: "#FFFFFF"))
            .setShowAlphaSlider(false)
            .create()
        picker.setColorPickerDialogListener(object : ColorPickerDialogListener {
            override fun onColorSelected(dialogId: Int, color: Int) {
                if (rejected(color) == true) return
                // The mask drops the alpha byte so exactly six hex digits are stored, e.g. a
                // picked 0xFF336699 is saved as "#336699".
                requireContext().putPrefString(key, "#%06X".format(0xFFFFFF and color))
                saved()
            }

            override fun onDialogDismissed(dialogId: Int) {}
        })
        picker.show(childFragmentManager, "color-picker-dialog")
    }

    fun callBackCurrentTheme(isNightTheme: Boolean) {
        // Only an edit to the background of the theme now shown needs a visible update: with the
        // night background edited (true) and the dark theme active, the theme is re-applied and
        // the activity rebuilt; in day mode nothing happens.
        if (isNightTheme == ThemeConfig.isDarkTheme()) {
            ThemeConfig.applyDayNight(requireContext())
            activity?.recreate()
        }
    }
}
