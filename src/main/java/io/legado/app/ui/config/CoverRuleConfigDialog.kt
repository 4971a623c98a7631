/*
 * Edits the single cover rule kept by BookCover. The form is filled from the saved rule if there
 * is one, and the buttons cancel, delete the rule, or save a rule built from the form; each then
 * closes the dialog.
 */
package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogCoverRuleConfigBinding
import io.legado.app.model.BookCover
import io.legado.app.utils.viewbindingdelegate.viewBinding

class CoverRuleConfigDialog : BaseDialogFragment(R.layout.dialog_cover_rule_config) {

    private val binding by viewBinding(DialogCoverRuleConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // With no saved rule the inputs keep their layout defaults.
        BookCover.getCoverRule()?.let {
            binding.cbEnable.isChecked = it.enable
            binding.searchUrlEdit.setText(it.searchUrl)
            binding.coverRuleEdit.setText(it.coverRule)
        }
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvDelete.setOnClickListener {
            // The rule is deleted before the dialog closes, so nothing is left over once the
            // dialog is gone.
            BookCover.delCoverRule()
            dismissAllowingStateLoss()
        }
        binding.tvOk.setOnClickListener {
            // Builds a new CoverRule from all three inputs, so blank fields are saved as blank
            // strings.
            BookCover.saveCoverRule(
                BookCover.CoverRule(
                    binding.cbEnable.isChecked,
                    binding.searchUrlEdit.text.toString(),
                    binding.coverRuleEdit.text.toString()
                )
            )
            dismissAllowingStateLoss()
        }
    }
}
