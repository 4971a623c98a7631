/*
 * Runs one of three dialog-related actions chosen by kind, where owner, payload and extra are
 * untyped and each branch casts them to the classes it needs. Kind 0 reads the custom group dialog
 * back into ImportRssSourceDialog's view model and relabels a menu item, kind 1 deletes the server
 * behind an adapter row, and every other kind fills a DialogBuilder with a URL edit box. The input
 * argument is the dialog interface for kinds 0 and 1 and the builder otherwise; a mismatched cast
 * throws ClassCastException.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.view.MenuItem

import dialog.DialogBuilder
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.appDb
import io.legado.app.data.entities.Server
import io.legado.app.databinding.DialogCustomGroupBinding
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.ui.book.import_.local.BindingViewProvider
import io.legado.app.ui.book.import_.remote.ServersDialog
import io.legado.app.ui.book.import_.remote.ServersViewModel
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.source.manage.ImportUrlAction
import io.legado.app.ui.book.source.manage.UrlDelCallback
import io.legado.app.utils.CacheStore

class DialogActionHandler(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any,
    private val extra: Any
) : (Any) -> Unit {

    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                val dialogInterface = input as DialogInterface
                val dialogRef = owner as ImportRssSourceDialog
                val dbinding = payload as DialogCustomGroupBinding
                // The view model is updated before the title is worked out, so the title reflects
                // what was just entered.
                dialogRef.viewModel.isAddGroup = dbinding.cbAddGroup.isChecked
                dialogRef.viewModel.groupName = dbinding.editGroupName.text?.toString()
                val group = dialogRef.viewModel.groupName
                val item = extra as MenuItem
                // A blank or null group name falls back to the default label. Example: group "A"
                // with the add box checked gives "+" followed by the formatted
                // diy_edit_source_group_title text; unchecked gives that text alone.
                if (group.isNullOrBlank()) {
                    item.title = dialogRef.getString(R.string.diy_source_group)
                } else {
                    val title = dialogRef.getString(R.string.diy_edit_source_group_title, dialogRef.viewModel.groupName)
                    if (dialogRef.viewModel.isAddGroup) {
                        item.title = "+$title"
                    } else {
                        item.title = title
                    }
                }
            }
            1 -> {
                val dialogInterface = input as DialogInterface
                // layoutPosition locates the row at click time; when getItem returns null nothing
                // is deleted.
                val pos = (payload as ItemViewHolder).layoutPosition
                val server = (owner as ServersDialog.ServersAdapter).getItem(pos) as Server?
                if (server != null) {
                    val value: ServersViewModel = (extra as ServersDialog).viewModel
                    value.execute {
                        appDb.serverDao.delete(server)
                    }
                }
            }
            else -> {
                val builder = input as DialogBuilder<*>
                val activity = owner as BookSourceActivity
                val layout = DialogEditTextBinding.inflate(activity.layoutInflater)
                val editText = layout.editView
                editText.hint = "url"
                val filterValues = payload as ArrayList<String>
                editText.setFilterValues(filterValues)
                val handleDelResult = extra as CacheStore
                // The same filterValues list and CacheStore are handed to both the delete callback
                // and the OK action, so deletions and imports work on one shared list.
                editText.delCallBack = UrlDelCallback(filterValues, handleDelResult, activity)
                builder.setCustomViewProvider(BindingViewProvider(layout, 1))
                builder.setOkButton(ImportUrlAction(layout, filterValues, handleDelResult, activity))
                builder.setCancelButton()
            }
        }
    }
}
