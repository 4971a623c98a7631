/*
 * Manages the stored TXT TOC rules in a list whose rows can be enabled, selected, deleted or moved
 * to the top or bottom. Row actions come in through the adapter's CallBack and go to
 * TxtTocRuleViewModel, whose changes reload the rules so the observer resets the adapter. The
 * toolbar offers a file import, whose result goes to a_2 with tag 7, and a delete of the selection
 * behind a confirm dialog.
 */
package io.legado.app.ui.book.toc.rule

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.inputmethod.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.ShapeAttributes
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.ActivityTxtTocRuleBinding
import io.legado.app.ui.about.MultiCaseDialogLambda
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.ui.file.HandleFileContract

class TxtTocRuleActivity : VMBaseActivity<ActivityTxtTocRuleBinding, TxtTocRuleViewModel>(),
    TxtTocRuleAdapter.CallBack {

    override val binding by lazy { ActivityTxtTocRuleBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<TxtTocRuleViewModel>()
    val adapter by lazy { TxtTocRuleAdapter(this, this) }
    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started.
     */
    private val importDoc = registerForActivityResult(HandleFileContract()) { a_2(this, 7).onActivityResult(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.run {
            setTitle(R.string.txt_toc_rule_title)
            inflateMenu(R.menu.txt_toc_rule)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_import_local -> importDoc.launch { it.mode = HandleFileContract.FILE }
                    R.id.menu_del_selection -> ShapeAttributes.showDialogBlock(this@TxtTocRuleActivity) {
                        setMessage(R.string.sure_del)
                        setNoButton(null)
                        // The yes button hands its click to a CallbackDispatcher built with this
                        // activity and tag 11.
                        setYesButton { CallbackDispatcher(this@TxtTocRuleActivity, 11).invoke(it) }
                    }
                }
                // Every menu item, known or not, is reported as handled.
                true
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each list posted by the view model replaces the adapter's items as a whole.
        viewModel.rulesLiveData.observe(this) { adapter.setItems(it) }
        viewModel.loadRules()
    }

    override fun update(vararg rule: TxtTocRule) {
        viewModel.update(*rule)
    }

    override fun delete(rule: TxtTocRule) {
        // Asks before deleting; the dialog body comes from a MultiCaseDialogLambda with tag 4 and
        // the rule.
        ShapeAttributes.showDialogBlock(this) { MultiCaseDialogLambda(4, this@TxtTocRuleActivity, rule).invoke(this) }
    }

    override fun toTop(rule: TxtTocRule) {
        viewModel.toTop(rule)
    }

    override fun toBottom(rule: TxtTocRule) {
        viewModel.toBottom(rule)
    }

    override fun onSelectionChanged() {
        // Shows, for example, "2/10" when 2 of 10 rules are selected.
        binding.titleBar.toolbar.subtitle = "${adapter.selection.size}/${adapter.itemCount}"
    }
}
