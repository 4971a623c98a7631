package io.legado.app.ui.dict.rule

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks2.ActionLambda
import androidx.media3.exoplayer.analytics.o0_2
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.DictRule
import io.legado.app.databinding.ActivityDictRuleBinding
import io.legado.app.ui.file.HandleFileContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DictRuleActivity : BaseActivity<ActivityDictRuleBinding>(), DictRuleAdapter.CallBack {

    override val binding by lazy { ActivityDictRuleBinding.inflate(layoutInflater) }
    val adapter by lazy { DictRuleAdapter(this, this) }
    private val exportResult = registerForActivityResult(HandleFileContract()) { o0_2(this, 4).onActivityResult(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvExport.setOnClickListener { exportResult.launch(ActionLambda(this, 12)) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            adapter.setItems(withContext(Dispatchers.IO) { appDb.dictRuleDao.all })
        }
    }

    override fun onRuleClick(rule: DictRule) {
        adapter.toggle(rule)
    }
}
