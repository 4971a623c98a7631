/*
 * One bookmark row, keyed by its creation time in milliseconds and tied to a book by name and
 * author.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * time is a val and the key, so editing a bookmark can change its text fields but never its key.
 */
@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey
    val time: Long = System.currentTimeMillis(),
    val bookName: String = "",
    val bookAuthor: String = "",
    var chapterName: String = "",
    var bookText: String = "",
    var content: String = "",
)
