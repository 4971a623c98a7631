package io.legado.app.help.http

import android.content.DialogInterface
import io.legado.app.data.appDb
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.ui.about.ReadRecordActivity

/** Yes button of the clear-all dialog of the read records: empties the table and reloads the list. */
class ReadRecordDeleteCallback(
    @JvmField val activity: ReadRecordActivity,
    @JvmField val kind: Int,
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        Coroutine.async { appDb.readRecordDao.clear() }
            .onSuccess { activity.initData() }
    }
}
