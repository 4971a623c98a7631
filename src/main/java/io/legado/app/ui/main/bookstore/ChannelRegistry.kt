package io.legado.app.ui.main.bookstore

/** The bookstore's channels as it last listed them: tab name by channel type. */
object ChannelRegistry {

    val channels = LinkedHashMap<String, String>()
}
