package io.legado.app.service

import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.read.ReadMenu

/** Run once the reader's menu has closed; [kind] picks what follows. */
class MenuActions(
    val target: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> ((target as ReadMenu).context as ReadBookActivity).showReadAloudDialog()
        }
    }
}
