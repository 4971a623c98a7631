/*
 * Hosts MyPreferenceFragment, built from pref_main, inside its own layout. While that page is
 * resumed it listens to the shared preferences, so a change of isNightTheme reapplies day or night
 * through ThemeConfig.
 */
package io.legado.app.ui.main.my

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.help.config.ThemeConfig

/**
 * The "mine" preferences page; switching the night theme applies it at once.
 */
class MyFragment : BaseFragment(R.layout.fragment_my_config) {

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the tagged child, so it is added only
        // when none is found.
        if (childFragmentManager.findFragmentByTag("prefFragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.pre_fragment, MyPreferenceFragment(), "prefFragment")
                .commit()
        }
    }

    class MyPreferenceFragment : PreferenceFragmentCompat(),
        SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.pref_main)
        }

        override fun onResume() {
            super.onResume()
            // Registered in onResume and removed in onPause, so changes made while the page is
            // paused are not heard.
            preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        }

        override fun onPause() {
            preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
            super.onPause()
        }

        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            if (key == "isNightTheme") {
                // Posted so the theme is applied after the current change callback returns; with
                // no view, nothing runs.
                view?.post { ThemeConfig.applyDayNight(requireContext()) }
            }
        }
    }
}
