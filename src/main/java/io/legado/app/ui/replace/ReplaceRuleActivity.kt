/*
 * Shows the stored replace rules as a list with checkboxes and forwards every row action to
 * ReplaceRuleViewModel. The activity observes rulesData and hands each new list to the adapter.
 * The view model posts a fresh full list after every load, reorder or delete, so the screen
 * redraws from the database instead of patching single rows. Rules reload in onResume, which also
 * picks up changes saved in ReplaceEditActivity. The delete button is enabled from the adapter's
 * selected set, through upCountView.
 */
package io.legado.app.ui.replace

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.databinding.ActivityReplaceRuleBinding
import io.legado.app.ui.replace.edit.ReplaceEditActivity

class ReplaceRuleActivity : VMBaseActivity<ActivityReplaceRuleBinding, ReplaceRuleViewModel>(),
    ReplaceRuleAdapter.CallBack {

    override val binding by lazy { ActivityReplaceRuleBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<ReplaceRuleViewModel>()
    val adapter by lazy { ReplaceRuleAdapter(this, this) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.setTitle(R.string.replace_rule_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvDelete.setOnClickListener {
            val activity = this
            val viewModel = activity.viewModel
            val selection = activity.adapter.selection
            // Deletes the checked rules in list order; checked rules that are no longer among the
            // adapter's items are left out by selection.
            viewModel.delSelection(selection)
        }
    }

    override fun observeEvents() {
        viewModel.rulesData.observe(this) { adapter.setItems(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadRules()
    }

    override fun edit(rule: ReplaceRule) {
        // ReplaceEditActivity reads this back with getLongExtra under the same "id" key.
        startActivity(Intent(this, ReplaceEditActivity::class.java).putExtra("id", rule.id))
    }

    override fun toTop(rule: ReplaceRule) = viewModel.toTop(rule)

    override fun toBottom(rule: ReplaceRule) = viewModel.toBottom(rule)

    override fun delete(rule: ReplaceRule) = viewModel.delete(rule)

    override fun upCountView() {
        // The adapter calls this after each checkbox click, and an empty selection disables
        // delete.
        binding.tvDelete.isEnabled = adapter.selected.isNotEmpty()
    }
}
