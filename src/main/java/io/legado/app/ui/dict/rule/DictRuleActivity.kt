/*
 * Screen that lists every dictionary rule with a checkbox and exports the checked ones to a JSON
 * file. Rules are read from the database on the IO dispatcher and handed to DictRuleAdapter; a
 * checkbox click comes back through onRuleClick and toggles the adapter's selection. The export
 * button launches HandleFileContract in EXPORT mode with the selection serialised up front, and
 * the result callback shows a dialog only when a uri came back.
 */
package io.legado.app.ui.dict.rule

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule
import io.legado.app.databinding.ActivityDictRuleBinding
import io.legado.app.ui.association.ExportCallback
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DictRuleActivity : BaseActivity<ActivityDictRuleBinding>(), DictRuleAdapter.CallBack {

    override val binding by lazy { ActivityDictRuleBinding.inflate(layoutInflater) }
    val adapter by lazy { DictRuleAdapter(this, this) }
    private val exportResult = registerForActivityResult(HandleFileContract()) { fileResult ->
        val uri = fileResult.uri
        // A null uri means no result came back, for example when the folder picker was cancelled
        // or the write failed, and then nothing is shown.
        if (uri != null) {
            val activity = this
            with(ShapeAttributes) { activity.showTitledDialog(R.string.export_success, null, ExportCallback(4, uri, activity)) }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.setTitle(R.string.dict_rule_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvExport.setOnClickListener {
            exportResult.launch { p0 ->
                p0.mode = HandleFileContract.EXPORT
                // The current adapter selection is exported as JSON under a fixed file name.
                p0.fileData = HandleFileContract.FileData(
                    "exportDictRule.json",
                    GsonUtils.gson.toJson(adapter.selection).toByteArray()
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // lifecycleScope resumes on the main thread, so setItems runs there after the query
            // has finished on IO.
            adapter.setItems(withContext(Dispatchers.IO) { appDb.dictRuleDao.all })
        }
    }

    override fun onRuleClick(rule: DictRule) {
        adapter.toggle(rule)
    }
}
