package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogUrlOptionEditBinding
import io.legado.app.ui.association.SwitchClickListener2
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Edits a url's options; OK hands them to [callback] as JSON.
 */
class UrlOptionEditDialog() : BaseDialogFragment(R.layout.dialog_url_option_edit, true) {

    constructor(callback: (String) -> Unit) : this() {
        this.callback = callback
    }

    var callback: (String) -> Unit = {}

    val binding by viewBinding(DialogUrlOptionEditBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvOk.setOnClickListener(SwitchClickListener2(this, 11))
    }

}
