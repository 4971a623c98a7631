/*
 * Builds process descriptions for crash reporting by filling the builder from s.a_2() with a
 * process name, pid, importance and a boolean flag. getRunningProcesses lists the processes that
 * share this app's uid. getCurrentProcessInfo picks the entry for the calling pid from that list,
 * or builds one from the platform-reported name when none matches.
 */
package app.support

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.s

object ProcessInfoProvider {

    /**
     * Importance defaults to 0 and the flag is always false when the caller has no running-process
     * record.
     */
    fun buildProcessInfo(processName: String, pid: Int, importance: Int = 0): s {
        val builder = s.a_2()
        builder.a = processName
        builder.b = pid
        builder.c = importance
        builder.d = false
        // marks pid, importance and default-process flag as set
        builder.e = (builder.e.toInt() or 1 or 2 or 4).toByte()
        return builder.a()
    }

    fun getRunningProcesses(context: Context): ArrayList<s> {
        val resultProcesses = ArrayList<s>()

        // The uid filter keeps only this app's processes, and the flag is true only for the
        // process whose name equals the application's processName.
        val appUid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName

        // If the service is missing or runningAppProcesses is null, the result is an empty list,
        // not an error.
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        activityManager?.runningAppProcesses?.filterNotNull()?.filter {
            it.uid == appUid
        }?.map { appProcessInfo ->
            val processName = appProcessInfo.processName
                ?: throw NullPointerException("Null processName")
            val builder = s.a_2()
            builder.a = processName
            builder.b = appProcessInfo.pid
            builder.c = appProcessInfo.importance
            builder.d = processName == appProcessName
            builder.e = (builder.e.toInt() or 1 or 2 or 4).toByte()
            builder.a()
        }?.toCollection(resultProcesses)

        return resultProcesses
    }

    fun getCurrentProcessInfo(context: Context): CrashlyticsReport.Session.Event.Application.b_2 {
        val pid = Process.myPid()
        // The first listed entry whose b() equals the current pid wins; otherwise a record is
        // built with the default importance.
        return getRunningProcesses(context).find { it.b() == pid } ?: run {
            // The name comes from myProcessName on API 33 and up and from
            // Application.getProcessName on 28 to 32; below 28, or when the latter returns null,
            // it is empty.
            val currentProcessName = if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            buildProcessInfo(currentProcessName, pid)
        }
    }
}
