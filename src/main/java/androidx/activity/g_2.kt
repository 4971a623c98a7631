/*
 * Runs one UI action on target, chosen by type. Type 5 shows a toast built from a BookSource's
 * name. Type 6 refreshes a ReadAloudDialog's timer bar, and any other type does nothing.
 */
package androidx.activity

import android.view.View
import android.widget.ProgressBar
import appcontext.AppContextHolder
import io.legado.app.data.entities.BookSource
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.getPrefInt

class g_2(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        val target = this.target
        // Each branch casts target to the class it expects, so a mismatched target throws
        // ClassCastException.
        when (this.type) {
            5 -> with(ToastHelper) { AppContextHolder.context.showToast(
                (target as BookSource).bookSourceName + "是18+网址,禁止导入.",
                0
            ) }

            6 -> {
                val timer = BaseReadAloudService.timerProgress
                val dialog = target as ReadAloudDialog
                // A positive timerProgress is shown directly. Otherwise the saved "ttsTimer"
                // preference is used, falling back to 0 when it is unset, so progress 0 with a
                // stored 30 sets the bar to 30.
                if (timer > 0) {
                    dialog.binding.timerBar.setProgress(BaseReadAloudService.timerProgress)
                } else {
                    val timerBar: ProgressBar = dialog.binding.timerBar
                    timerBar.setProgress(AppContextHolder.context.getPrefInt("ttsTimer", 0))
                }

            }
        }
    }
}
