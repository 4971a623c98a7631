package io.legado.app.ui.about

import dialog.AlertDialogBuilder
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReadRecord
import io.legado.app.help.coroutine.Coroutine

/** Fills the delete dialog of one read record: the yes button removes it and reloads the list. */
class RecordDeleteAction(
    @JvmField val kind: Int,
    @JvmField val activity: ReadRecordActivity,
    @JvmField val record: ReadRecord,
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        builder.setMessage(activity.getString(R.string.sure_del) + "\n" + record.bookName)
        builder.setYesButton {
            Coroutine.async { appDb.readRecordDao.deleteByName(record.bookName) }
                .onSuccess { activity.initData() }
        }
        builder.setNoButton(null)
    }
}
