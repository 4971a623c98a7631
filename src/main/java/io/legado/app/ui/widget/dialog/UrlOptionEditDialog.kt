/*
 * The secondary constructor only stores the callback; a dialog built through the empty one keeps
 * the no-op default, so OK then closes it without reporting anything.
 */
package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogUrlOptionEditBinding
import io.legado.app.model.analyzeRule.AnalyzeUrl
import io.legado.app.utils.GsonUtils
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
        binding.tvOk.setOnClickListener {
            val target = this
            // Read at click time, so a callback assigned after construction is the one that runs.
            val callback = target.callback
            val gson = GsonUtils.gson
            // Every field's text goes to its setter unchanged, empty fields included; how each
            // value is parsed rests with UrlOption.
            val option = AnalyzeUrl.UrlOption().apply {
                useWebView(target.binding.cbUseWebView.isChecked)
                setMethod(target.binding.etMethod.text.toString())
                setCharset(target.binding.etCharset.text.toString())
                setHeaders(target.binding.etHeaders.text.toString())
                setBody(target.binding.etBody.text.toString())
                setRetry(target.binding.etRetry.text.toString())
                setType(target.binding.etType.text.toString())
                setWebJs(target.binding.etWebJs.text.toString())
                setJs(target.binding.etJs.text.toString())
            }
            val json = gson.toJson(option)
            // The callback runs before dismiss, while the dialog is still shown.
            callback.invoke(json)
            target.dismiss()
        }
    }

}
