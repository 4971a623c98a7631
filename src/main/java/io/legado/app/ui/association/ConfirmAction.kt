/*
 * For kind 0, the yes button takes an unsupported file, the Uri first in extra's pair, and offers
 * it to other apps through a chooser. It then closes the association screen.
 */
package io.legado.app.ui.association

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * Yes button of a confirm dialog; [kind] selects the action.
 */
class ConfirmAction(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        when (kind) {
            // 不支持的文件交给其他应用打开
            0 -> {
                val activity = target as FileAssociationActivity
                val uri = (extra as Pair<*, *>).first as Uri
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The read grant lets the chosen app open a content Uri that only this app can
                // read.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(Intent.createChooser(intent, null))
                activity.finish()
            }
        }
    }
}
