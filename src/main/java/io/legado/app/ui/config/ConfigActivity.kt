/*
 * Shows one settings page chosen by the "configTag" extra: backup, other, or the theme page for
 * any other value, including none.
 */
package io.legado.app.ui.config

import android.os.Bundle
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityConfigBinding

class ConfigActivity : BaseActivity<ActivityConfigBinding>() {

    override val binding by lazy { ActivityConfigBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        val (title, fragment) = when (intent.getStringExtra("configTag")) {
            "backupConfig" -> "备份与恢复" to BackupConfigFragment()
            "otherConfig" -> "其它设置" to OtherConfigFragment()
            else -> "主题" to ThemeConfigFragment()
        }
        binding.titleBar.toolbar.title = title
        // On recreation the title is still set, but the fragment manager restores the old page, so
        // none is added.
        if (savedInstanceState != null) return
        supportFragmentManager.beginTransaction()
            .replace(binding.configFrameLayout.id, fragment)
            .commit()
    }
}
