package io.legado.app.model

import java.util.concurrent.ConcurrentHashMap

/** Whether a book-source check is running, and each checked source's result by its url. */
object CheckSourceState {
    @Volatile
    var checking = false
    val messages = ConcurrentHashMap<String, String>()
}
