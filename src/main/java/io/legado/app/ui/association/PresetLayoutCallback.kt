package io.legado.app.ui.association

import android.content.DialogInterface
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.config.BgTextConfigDialog

/** The preset layout chosen from [configs] takes the place of the reading style in use. */
class PresetLayoutCallback(
    val kind: Int,
    val configs: List<ReadBookConfig.Config>,
    val dialog: BgTextConfigDialog
) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        ReadBookConfig.configList[ReadBookConfig.styleSelect] = configs[which]
        dialog.onConfigImported()
    }
}
