/*
 * Runs when the custom-group dialog is confirmed. It copies the add-group checkbox and the group
 * name from the binding into the dialog's view model, then retitles the menu item to show the
 * chosen group.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.view.MenuItem
import io.legado.app.R
import io.legado.app.databinding.DialogCustomGroupBinding

class ReplaceRuleGroupConfirmCallback(
    val dialog: ImportReplaceRuleDialog,
    val binding: DialogCustomGroupBinding,
    val menuItem: MenuItem
) : Function1<DialogInterface, Unit> {
    override fun invoke(dialogInterface: DialogInterface) {
        val viewModel = dialog.viewModel
        viewModel.isAddGroup = binding.cbAddGroup.isChecked()
        viewModel.group = binding.editGroupName.text?.toString()
        // 自定义分组的命令
        val item = menuItem
        // A null, empty or blank name restores the default title. Otherwise add mode puts "+"
        // before the formatted title, so group A in add mode shows "+" followed by the title built
        // from A.
        if (!viewModel.group.isNullOrBlank()) {
            val groupTitle = dialog.getString(R.string.diy_edit_source_group_title, viewModel.group)
            if (viewModel.isAddGroup) item.title = "+$groupTitle"
            else item.title = groupTitle
        } else {
            item.title = dialog.getString(R.string.diy_source_group)
        }
    }
}
