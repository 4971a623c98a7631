package io.legado.app.help

import android.content.DialogInterface
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.model.ReadBook

/** Item choices of the reading style selectors; [kind] 1 is the paragraph indent (index = full-width spaces). */
class SelectorCallback(val kind: Int) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, index: Int) {
        when (kind) {
            1 -> {
                ReadBookConfig.paragraphIndent = "　".repeat(index)
                ReadBookConfig.save()
                ReadBook.loadContent(false, null)
            }
        }
    }
}
