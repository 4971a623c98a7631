/*
 * Dialog fragment that carries a title and content in its arguments and fills both views when its
 * view is created.
 */
package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogTextViewBinding
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * Shows a titled block of text.
 */
class TextDialog() : BaseDialogFragment(R.layout.dialog_text_view) {

    val binding by viewBinding(DialogTextViewBinding::bind)

    /**
     * Storing the values as arguments lets a recreated fragment show the same text.
     */
    constructor(title: String, content: String?) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("content", content)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The title is looked up by id and the content goes through the binding. A null content
        // shows as empty text.
        view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString("title")
        binding.contentView.text = arguments?.getString("content")
    }

}
