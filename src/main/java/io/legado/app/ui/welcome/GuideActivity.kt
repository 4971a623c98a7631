package io.legado.app.ui.welcome

import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityGuideBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.WindowBarUtils
import language.LanguageConfig
import theme.ThemeColorHelper

class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    /**
     * Inflated on first access, whether initView or initWindow touches binding first.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.male.isSelected = true

        // Written once on entry to match the male option preselected above; the selection
        // listeners below only change isSelected.
        AppConfig.sex = 1
        LanguageConfig.setCanUpdateTheme(true)

        // 选择男频
        binding.imgMaleNovel.setOnClickListener {
            // Male and female stay mutually exclusive: each tap selects one and clears the other,
            // and the image and the label do the same.
            binding.male.isSelected = true
            binding.female.isSelected = false
        }

        binding.male.setOnClickListener {
            binding.male.isSelected = true
            binding.female.isSelected = false
        }

        // 选择女频
        binding.imgFemaleNovel.setOnClickListener {
            binding.female.isSelected = true
            binding.male.isSelected = false
        }

        binding.female.setOnClickListener {
            binding.female.isSelected = true
            binding.male.isSelected = false
        }

        // 选择繁体中文
        binding.traditionalChinese.isSelected = true
        // Traditional is preselected; the two language options follow the same one-of-two rule as
        // the gender options.
        binding.traditionalChinese.setOnClickListener {
            binding.traditionalChinese.isSelected = true
            binding.simplifiedChinese.isSelected = false
        }

        // 选择简体中文
        binding.simplifiedChinese.setOnClickListener {
            binding.simplifiedChinese.isSelected = true
            binding.traditionalChinese.isSelected = false
        }

        // 开始使用
        binding.start.setOnClickListener {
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
