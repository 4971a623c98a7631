package io.legado.app.ui.association

import android.net.Uri
import dialog.AlertDialogBuilder
import io.legado.app.ui.book.audio.NewAudioPlayActivity

/**
 * Builder block of a message dialog; [kind] selects the buttons it sets.
 */
class ExportCallback(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : (AlertDialogBuilder) -> Unit {

    override fun invoke(builder: AlertDialogBuilder) {
        when (kind) {
            // 退出播放时询问是否加入书架
            2 -> {
                val activity = target as NewAudioPlayActivity
                builder.setYesButton {
                    activity.viewModel.addBookToShelf { activity.finish() }
                }
                // finish() of the screen would ask again, so it closes through finishAndRemoveTask.
                builder.setNoButton { activity.finishAndRemoveTask() }
            }
            // 导出成功，显示导出位置
            4 -> {
                builder.setMessage((target as Uri).toString())
                builder.setOkButton(null)
            }
        }
    }
}
