package io.legado.app.utils

import android.app.Activity

object StartupChecks {

    /** The launcher may route on only while it is still alive. */
    fun isReady(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

}
