package io.legado.app.ui.association

import android.widget.EditText
import io.legado.app.R
import io.legado.app.lib.dialogs.AlertBuilder
import io.legado.app.ui.replace.GroupManageDialog

/** The group edit alert of the replace-rule groups: OK gives every rule of [group] the typed name. */
class AlertBlock(
    val kind: Int,
    val fragment: GroupManageDialog,
    val group: String
) : (AlertBuilder) -> Unit {

    override fun invoke(builder: AlertBuilder) {
        val editText = EditText(fragment.requireContext()).apply { setText(group) }
        builder.customView(editText)
        builder.positiveButton(R.string.ok) {
            fragment.upGroup(group, editText.text.toString())
        }
        builder.negativeButton(R.string.cancel)
    }
}
