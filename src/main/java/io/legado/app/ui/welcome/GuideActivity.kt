/*
 * Runs a one-screen setup where the user picks a male or female fiction preference and traditional
 * or simplified Chinese, then opens the main screen. initView marks the male and traditional
 * options as selected and writes the matching values to AppConfig and LanguageConfig at once, so
 * leaving through the start button without touching anything still stores those defaults. Each
 * pair of option views acts as a two-way toggle: a click selects one view, clears the other and
 * saves the choice immediately. initWindow sets immersive mode and colors the status bar with the
 * theme's primary color.
 */
package io.legado.app.ui.welcome

import android.content.Intent
import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityGuideBinding
import io.legado.app.ui.association.ActivityActionClickListener
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.WindowBarUtils
import language.LanguageConfig
import theme.ThemeColorHelper

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.male.isSelected = true
        binding.firstOption.isSelected = true
        // firstOption is only marked as selected, with no listener here, while secondOption gets
        // an ActivityActionClickListener bound to this activity.
        binding.secondOption.setOnClickListener(ActivityActionClickListener(this, 13))

        // Written once on entry to match the options preselected here; each selection below
        // saves its choice.
        AppConfig.genderPreference = 1
        LanguageConfig.setTraditionalChinese(true)
        LanguageConfig.setCanUpdateTheme(true)

        // 选择男频
        binding.imgMaleNovel.setOnClickListener {
            binding.male.isSelected = true
            binding.female.isSelected = false
            AppConfig.genderPreference = 1
        }

        binding.male.setOnClickListener {
            binding.male.isSelected = true
            binding.female.isSelected = false
            AppConfig.genderPreference = 1
        }

        // 选择女频
        binding.imgFemaleNovel.setOnClickListener {
            binding.female.isSelected = true
            binding.male.isSelected = false
            AppConfig.genderPreference = 2
        }

        binding.female.setOnClickListener {
            binding.female.isSelected = true
            binding.male.isSelected = false
            AppConfig.genderPreference = 2
        }

        // 选择繁体中文
        binding.traditionalChinese.isSelected = true
        binding.traditionalChinese.setOnClickListener {
            binding.traditionalChinese.isSelected = true
            binding.simplifiedChinese.isSelected = false
            LanguageConfig.setTraditionalChinese(true)
        }

        // 选择简体中文
        binding.simplifiedChinese.setOnClickListener {
            binding.simplifiedChinese.isSelected = true
            binding.traditionalChinese.isSelected = false
            LanguageConfig.setTraditionalChinese(false)
        }

        // 开始使用
        binding.start.setOnClickListener {
            // MainActivity is started before ReadBookActivity, so when both open the reader sits
            // on top of it; finish() then removes this screen so back does not return here.
            startActivity(Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })

            // The preference defaults to false, so a missing defaultToRead value opens only
            // MainActivity.
            if (getPrefBoolean("defaultToRead", false)) {
                startActivity(Intent(this, ReadBookActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
            finish()
        }

    }

    override fun initWindow() {
        WindowBarUtils.enableImmersiveMode(this)
        WindowBarUtils.setStatusBarColor2(this, ThemeColorHelper.getPrimaryColor(this), true, binding.start)
        setupSystemBar()
    }

    companion object {
        const val defaultIndex = 0
    }

}
