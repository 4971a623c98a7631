/*
 * Builds a form from the source's loginUi JSON, reading the source from the view model it shares
 * with its activity, so that source must be loaded before the dialog is created.
 */
package io.legado.app.ui.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.google.gson.reflect.TypeToken
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogSourceLoginBinding
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** The login form of a source: one field for each row of its loginUi. */
class SourceLoginDialog : BaseDialogFragment(R.layout.dialog_source_login) {

    private val binding by viewBinding(DialogSourceLoginBinding::bind)
    private val viewModel by activityViewModels<SourceLoginViewModel>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // With no source or no loginUi, the dialog shows no fields, but its OK button still works.
        val loginUi = viewModel.source?.loginUi ?: return
        val type = object : TypeToken<List<Map<String, Any?>>>() {}.type
        // A loginUi that is not a JSON array of objects makes Gson throw, and the catch turns that
        // into null, so the form has no fields.
        val rows: List<Map<String, Any?>>? = runCatching {
            GsonUtils.gson.fromJson<List<Map<String, Any?>>>(loginUi, type)
        }.getOrNull()
        rows?.forEach { row ->
            val edit = EditText(requireContext())
            // A row without a "name" gets no hint, and no other row key is read.
            edit.hint = row["name"]?.toString()
            binding.llRows.addView(edit)
        }
        binding.tvOk.setOnClickListener {
            // The dialog is dismissed first, then its hosting activity is finished.
            dismiss()
            activity?.finish()
        }
    }
}
