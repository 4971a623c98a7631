/*
 * Holds app-wide constants: a list of charset names and a lazily built record of this package's
 * version and installer. appInfo queries the package manager only on its first read, through the
 * context held by AppContextHolder, so that context must be set before then.
 */
package io.legado.app.constant

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import appcontext.AppContextHolder

object AppConst {

    /**
     * arrayListOf gives a mutable list, so a change made by any caller is seen by every later
     * reader in the process.
     */
    val charsets = arrayListOf("UTF-8", "GB2312", "GB18030", "GBK", "Unicode", "UTF-16", "UTF-16LE", "ASCII")

    /** Set to 2 when the user removes the bound Google account. */
    var ts_logout = 0

    /**
     * sourceInfo joins the package name and the installer name with one space. A null installer is
     * written as the text null, and a null versionName becomes an empty string.
     */
    val appInfo: AppInfo by lazy {
        val context = AppContextHolder.context
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        // The suppression covers getInstallerPackageName, which the platform marks deprecated.
        @Suppress("DEPRECATION")
        AppInfo(
            PackageInfoCompat.getLongVersionCode(info),
            info.versionName ?: "",
            "${context.packageName} ${context.packageManager.getInstallerPackageName(context.packageName)}"
        )
    }

    data class AppInfo(
        val versionCode: Long,
        val versionName: String,
        val sourceInfo: String
    )
}
