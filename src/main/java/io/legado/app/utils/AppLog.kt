/*
 * Holds lazily created java.util.logging loggers, sends info messages through the console logger,
 * and supplies a formatter that prefixes each record with a timestamp.
 */
package io.legado.app.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger

@SuppressLint("SimpleDateFormat")
object AppLog {

    /**
     * Parent handlers are disabled so records logged here do not also reach the root logger's
     * handlers.
     */
    private val fileLogger by lazy {
        Logger.getLogger("legadoLogFile").apply {
            useParentHandlers = false
        }
    }

    private val consoleLogger by lazy {
        Logger.getLogger("legadoLogConsole").apply {}
    }

    private val crashLogger by lazy {
        Logger.getLogger("legadoLogCrash").apply {}
    }

    fun logInfo(tag: String?, msg: String) {
        consoleLogger.log(Level.INFO, "$tag $msg")
    }

    class LogFormatter : Formatter() {
        override fun format(record: LogRecord): String {
            // The timestamp is the time format runs, not the record's own time, and a new
            // SimpleDateFormat is built per call.
            return "${SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS").format(Date())}: ${record.message}\n"
        }
    }

}
