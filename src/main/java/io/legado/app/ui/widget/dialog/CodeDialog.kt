package io.legado.app.ui.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment

/**
 * Shows code (a rule's JSON) for reading; the second argument names the row it came from.
 */
class CodeDialog() : BaseDialogFragment(R.layout.dialog_code_view) {

    constructor(code: String, requestId: String?) : this() {
        arguments = Bundle().apply {
            putString("code", code)
            putString("requestId", requestId)
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EditText>(R.id.code_view).setText(arguments?.getString("code"))
    }

}
