package io.legado.app.model

/** Whether a book-source check is running. */
object CheckSourceState {
    @Volatile
    var checking = false
}
