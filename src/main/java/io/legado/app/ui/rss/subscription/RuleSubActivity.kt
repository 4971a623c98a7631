/*
 * Lists rule subscriptions from ruleSubDao and lets the user add, edit or delete them. Loading
 * runs the query on Dispatchers.IO and sets the adapter's items from lifecycleScope. Delete waits
 * for the removal to finish before reloading, so the reload sees it. Add and edit both go through
 * editSubscription, add with a fresh RuleSub; it opens a dialog block whose content goes to a
 * MultiCaseDialogLambda.
 */
package io.legado.app.ui.rss.subscription

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.ShapeAttributes
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.RuleSub
import io.legado.app.databinding.ActivityRuleSubBinding
import io.legado.app.ui.about.MultiCaseDialogLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RuleSubActivity : BaseActivity<ActivityRuleSubBinding>(), RuleSubAdapter.CallBack {

    override val binding by lazy { ActivityRuleSubBinding.inflate(layoutInflater) }
    private val adapter by lazy { RuleSubAdapter(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = "规则订阅"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvAdd.setOnClickListener { editSubscription(RuleSub()) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadSubs()
    }

    fun loadSubs() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so a load still running when the activity is destroyed is
            // cancelled with it.
            adapter.setItems(withContext(Dispatchers.IO) { appDb.ruleSubDao.all })
        }
    }

    override fun editSubscription(ruleSub: RuleSub) {
        ShapeAttributes.showDialogBlock(this) { MultiCaseDialogLambda(5, this@RuleSubActivity, ruleSub).invoke(this) }
    }

    override fun delSubscription(ruleSub: RuleSub) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.ruleSubDao.delete(ruleSub) }
            // Called after withContext returns, so the query runs only after the delete has
            // finished.
            loadSubs()
        }
    }
}
