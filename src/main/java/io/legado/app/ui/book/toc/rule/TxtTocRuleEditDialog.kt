/*
 * Edits one TXT TOC rule's name and regex, loaded by the optional "id" argument or starting from a
 * new rule. Ok copies the inputs into the rule and hands it to a CallbackDispatcher with tag 12.
 * ok() inserts the rule and closes the dialog once the insert succeeds.
 */
package io.legado.app.ui.book.toc.rule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.databinding.DialogTocRegexEditBinding
import io.legado.app.ui.association.CallbackDispatcher
import io.legado.app.utils.viewbindingdelegate.viewBinding

class TxtTocRuleEditDialog() : BaseDialogFragment(R.layout.dialog_toc_regex_edit, true) {

    /**
     * A null id stores no key, so onFragmentCreated treats the dialog as making a new rule.
     */
    constructor(id: Long?) : this() {
        arguments = Bundle().apply {
            id?.let { putLong("id", it) }
        }
    }

    private val binding by viewBinding(DialogTocRegexEditBinding::bind)
    private var rule = TxtTocRule()

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // containsKey is checked because getLong answers 0 for a missing key, which would look
        // like a real id.
        val id = arguments?.takeIf { it.containsKey("id") }?.getLong("id")
        execute {
            id?.let { appDb.txtTocRuleDao.get(it) }
        }.onSuccess {
            // With no id, or no row for it, the default rule stays and its values fill the inputs.
            it?.let { rule = it }
            binding.tvRuleName.setText(rule.name)
            binding.tvRuleRegex.setText(rule.rule)
        }
        binding.tvOk.setOnClickListener {
            // Written into the current rule object, whether it was loaded or new.
            rule.name = binding.tvRuleName.text.toString()
            rule.rule = binding.tvRuleRegex.text.toString()
            CallbackDispatcher(this, 12).invoke(rule)
        }
    }

    fun ok(tocRule: TxtTocRule) {
        execute {
            appDb.txtTocRuleDao.insert(tocRule)
        }.onSuccess {
            // dismissAllowingStateLoss still closes the dialog if its state was saved before the
            // insert finished.
            dismissAllowingStateLoss()
        }
    }
}
