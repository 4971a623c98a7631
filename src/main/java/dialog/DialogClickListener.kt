/*
 * Click handler that sends the user to the system app-details settings page for the hosting
 * activity's package, through that activity's appSettingsLauncher. If launching throws, it shows a
 * toast and closes the activity.
 */
package dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import io.legado.app.R
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.utils.ToastHelper

/**
 * target is an ImportBookActivity. A mismatch throws ClassCastException on click.
 */
class DialogClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val t = target
        // Every kind value falls into the else branch, so kind does not change the behaviour.
        when (kind) {
            else -> {
                val activity = t as ImportBookActivity
                try {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        // The package scheme with the app's own package name chooses whose details
                        // page opens.
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                    activity.appSettingsLauncher.launch(intent)
                }catch (e:Exception){
                    ToastHelper.showResToast(R.string.tip_cannot_jump_setting_page, activity)
                    activity.finish()
                }
            }
        }
    }

}
