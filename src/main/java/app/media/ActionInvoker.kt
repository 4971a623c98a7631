package app.media

import io.legado.app.ui.book.read.ReadMenu

/** Run once the reader's menu has closed; [kind] picks what follows. */
class ActionInvoker(
    val target: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as ReadMenu).onStyleClick?.invoke()
        }
    }
}
