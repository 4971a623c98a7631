package io.legado.app.data.entities

/**
 * One bookstore channel tab: its title and the channel type that picks its page.
 */
data class BookStoreMode(
    val tabName: String,
    val channelType: String,
)
