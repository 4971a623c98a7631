/*
 * Describes one book as an immutable value made of text, count, tag and image-address fields.
 */
package io.legado.app.data.entities

/**
 * The generated equality and hashing compare all fourteen properties.
 */
data class ChannelBook(
    val id: Int,
    val bookName: String,
    val author: String,
    val lastUpdateTime: String,
    val status: Int,
    val releaseTime: String,
    val description: String,
    val wordCount: Int,
    val chapterCount: Int,
    val bookCategory: String,
    val bookChannel: Int,
    val bookTag: List<BookTag>,
    val imgUrl: String,
    val completed: Int
)
