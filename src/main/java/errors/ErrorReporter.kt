package errors

/** Passes caught exceptions to the installed handler, if any. */
object ErrorReporter {

    var handler: Handler? = null

    fun interface Handler {
        fun report(e: Throwable)
    }
}
