/*
 * Form for a direct-link upload rule. getRule reads the three inputs into a DirectLinkUpload.Rule.
 * The test button goes to an ActionClickListener2 with tag 6 and cancel to a SwitchClickListener2
 * with tag 9, both built with this dialog.
 */
package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogDirectLinkUploadConfigBinding
import io.legado.app.help.DirectLinkUpload
import io.legado.app.ui.association.ActionClickListener2
import io.legado.app.ui.association.SwitchClickListener2
import io.legado.app.utils.viewbindingdelegate.viewBinding

class DirectLinkUploadConfig : BaseDialogFragment(R.layout.dialog_direct_link_upload_config) {

    private val binding by viewBinding(DialogDirectLinkUploadConfigBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTest.setOnClickListener(ActionClickListener2(this, 6))
        binding.tvCancel.setOnClickListener(SwitchClickListener2(this, 9))
    }

    fun getRule(): DirectLinkUpload.Rule? {
        val uploadUrl = binding.editUploadUrl.text.toString()
        // A blank upload url means no rule; the other two fields may be blank and pass through as
        // typed.
        if (uploadUrl.isBlank()) return null
        return DirectLinkUpload.Rule(
            uploadUrl,
            binding.editDownloadUrlRule.text.toString(),
            binding.editSummary.text.toString()
        )
    }
}
