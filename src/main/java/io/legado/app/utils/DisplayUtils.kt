/*
 * Whether the device is interactive, as PowerManager reports, read through AppContextHolder's
 * context.
 */
package io.legado.app.utils

import android.content.Context
import android.os.PowerManager
import appcontext.AppContextHolder

object DisplayUtils {

    fun isScreenOn(): Boolean =
        (AppContextHolder.context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

}
