package io.legado.app.ui.config

import android.os.Bundle
import androidx.fragment.app.Fragment
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityConfigBinding

class ConfigActivity : BaseActivity<ActivityConfigBinding>() {

    override val binding by lazy { ActivityConfigBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val fragment: Fragment = when (intent.getStringExtra("configTag")) {
            "backupConfig" -> BackupConfigFragment()
            "otherConfig" -> OtherConfigFragment()
            else -> ThemeConfigFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.configFrameLayout.id, fragment)
            .commit()
    }
}
