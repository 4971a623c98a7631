/*
 * Edits one replace rule: the form shows its name, pattern, replacement text and regex flag, and
 * save writes them back. initData picks the rule from the intent's "id" extra. It either hands the
 * default rule to an ActionDispatcher, or loads the stored rule off the main thread and passes it
 * to an AssociationActionCallback. showRule replaces the held rule and fills the form. save copies
 * the form into that same object, inserts it, and closes with RESULT_OK.
 */
package io.legado.app.ui.replace.edit

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import io.legado.app.base.BaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.databinding.ActivityReplaceEditBinding
import io.legado.app.ui.association.ActionDispatcher
import io.legado.app.ui.association.AssociationActionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReplaceEditActivity : BaseActivity<ActivityReplaceEditBinding>() {

    override val binding by lazy { ActivityReplaceEditBinding.inflate(layoutInflater) }
    /**
     * Starts as a new ReplaceRule, so save has an object to fill before any rule is shown;
     * showRule swaps it.
     */
    private var rule = ReplaceRule()

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = "编辑替换规则"
        binding.btnSave.setOnClickListener { save() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val id = intent.getLongExtra("id", -1L)
        // getLongExtra returns -1 when no "id" was put, so a missing extra takes this branch.
        if (id < 0) {
            ActionDispatcher(this, 22).invoke(rule)
            return
        }
        lifecycleScope.launch {
            // A null result, meaning no rule has this id, skips the callback and leaves the form
            // untouched.
            withContext(Dispatchers.IO) { appDb.replaceRuleDao.findById(id) }
                ?.let(AssociationActionCallback(this@ReplaceEditActivity, 17))
        }
    }

    fun showRule(rule: ReplaceRule) {
        this.rule = rule
        upReplaceView(rule)
    }

    fun upReplaceView(rule: ReplaceRule) {
        binding.etName.setText(rule.name)
        binding.etPattern.setText(rule.pattern)
        binding.etReplacement.setText(rule.replacement)
        binding.cbUseRegex.isChecked = rule.isRegex
    }

    private fun save() {
        rule.name = binding.etName.text.toString()
        rule.pattern = binding.etPattern.text.toString()
        rule.replacement = binding.etReplacement.text.toString()
        rule.isRegex = binding.cbUseRegex.isChecked
        // The coroutine uses this local copy, so the object inserted is the one filled just above
        // even if showRule replaces rule in the meantime.
        val saved = rule
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { appDb.replaceRuleDao.insert(saved) }
            // The result is set and the activity finished only after the insert returns, so the
            // write is done before the caller resumes.
            setResult(RESULT_OK)
            finish()
        }
    }
}
