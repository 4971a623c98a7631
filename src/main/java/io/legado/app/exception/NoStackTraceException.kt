package io.legado.app.exception

/** An exception whose message is all that matters: it records no stack trace. */
class NoStackTraceException(msg: String) : Exception(msg) {

    override fun fillInStackTrace(): Throwable = this

}
