package io.legado.app.utils

import android.util.Log

fun Throwable.printOnDebug() {
    Log.d("printOnDebug", stackTraceToString())
}

/** The message to show a user: the localized message, or the exception's name when it has none. */
fun Throwable.errorMessage(): String = localizedMessage ?: toString()
