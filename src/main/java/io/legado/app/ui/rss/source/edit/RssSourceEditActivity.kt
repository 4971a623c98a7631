package io.legado.app.ui.rss.source.edit

import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.RssSource
import io.legado.app.databinding.ActivityRssSourceEditBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RssSourceEditActivity : BaseActivity<ActivityRssSourceEditBinding>() {

    override val binding by lazy { ActivityRssSourceEditBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnSave.setOnClickListener { save() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val sourceUrl = intent.getStringExtra("sourceUrl") ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.rssSourceDao.getByKey(sourceUrl) }
                ?.let { upSourceView(it) }
        }
    }

    fun upSourceView(source: RssSource) {
        binding.etSourceName.setText(source.sourceName)
        binding.etSourceUrl.setText(source.sourceUrl)
        binding.etSourceGroup.setText(source.sourceGroup)
    }

    fun insertPath(path: String) {
        val view = window.decorView.findFocus() as? EditText ?: return
        view.text.insert(view.selectionStart.coerceAtLeast(0), path)
    }

    private fun save() {
        val source = RssSource(
            sourceUrl = binding.etSourceUrl.text.toString(),
            sourceName = binding.etSourceName.text.toString(),
            sourceGroup = binding.etSourceGroup.text.toString().ifBlank { null },
        )
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.rssSourceDao.insert(source) }
            finish()
        }
    }

    companion object {
        fun onDialogConfirm(activity: RssSourceEditActivity, dialog: DialogInterface) {
            dialog.dismiss()
            activity.finish()
        }
    }
}
