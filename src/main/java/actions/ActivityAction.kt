package actions

import io.legado.app.ui.book.read.ReadBookActivity

/** A no-argument action on a screen; kind picks it (4: the reader), target must be that screen. */
class ActivityAction(val target: Any?, val kind: Int) : () -> Unit {

    override fun invoke() {
        // the reader's download dialog shows how many chapters are still waiting
        (target as ReadBookActivity).run {
            downloadDialog?.setMessage("剩余 ${viewModel.downloadList.size} 章")
        }
    }
}
