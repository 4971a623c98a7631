package io.legado.app.constant

import android.content.pm.PackageManager
import android.os.Build
import appcontext.AppContextHolder

object AppConst {

    val charsets =
        arrayListOf("UTF-8", "GB2312", "GB18030", "GBK", "Unicode", "UTF-16", "UTF-16LE", "ASCII")

    /** Set to 2 when the user removes the bound account. */
    var ts_logout = 0

    val appInfo: AppInfo by lazy {
        val context = AppContextHolder.context
        val appInfo = AppInfo()
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            appInfo.versionName = info.versionName ?: ""
            appInfo.versionCode = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode
            else @Suppress("DEPRECATION") info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        appInfo.sourceInfo = "${context.packageName} ${appInfo.versionName} (${appInfo.versionCode})\n" +
                "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}"
        appInfo
    }

    data class AppInfo(
        var versionCode: Long = 0L,
        var versionName: String = "",
        var sourceInfo: String = ""
    )

}
