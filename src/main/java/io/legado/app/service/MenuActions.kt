package io.legado.app.service

import io.legado.app.ui.association.DispatchCallback
import io.legado.app.ui.book.read.ReadMenu

/** Run once the reader's menu has closed; [kind] picks what follows. */
class MenuActions(
    val target: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // 朗读: a service not speaking is handed the chapter, paused; then the read-aloud panel shows.
            4 -> DispatchCallback((target as ReadMenu).context, 7).let {
                if (BaseReadAloudService.pause) it.invoke(false)
                it.invoke(true)
            }
        }
    }
}
