/*
 * Writes messages to the Android log at debug level.
 */
package io.legado.app.utils

import android.util.Log

object LogUtils {

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

}
