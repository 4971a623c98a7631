package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentThemeConfigBinding
import io.legado.app.help.config.ThemeConfig
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding

class ThemeConfigFragment : BaseFragment(R.layout.fragment_theme_config) {

    private val binding by viewBinding(FragmentThemeConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvThemeList.setOnClickListener { showDialogFragment(ThemeListDialog()) }
    }

    fun callBackCurrentTheme(isNightTheme: Boolean) {
        if (isNightTheme == ThemeConfig.isDarkTheme()) {
            ThemeConfig.applyDayNight(requireContext())
            activity?.recreate()
        }
    }
}
