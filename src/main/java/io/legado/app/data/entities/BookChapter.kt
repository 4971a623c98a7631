/*
 * Describes one chapter row, keyed by its url together with its book's url, with a position index
 * that is unique within the book.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.Index

/**
 * The unique (bookUrl, index) index means a book cannot hold two chapters at one position. The
 * plain bookUrl index serves per-book lookups and deletes.
 */
@Entity(
    tableName = "chapters",
    primaryKeys = ["url", "bookUrl"],
    indices = [Index(value = ["bookUrl"]), Index(value = ["bookUrl", "index"], unique = true)]
)
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var isVolume: Boolean = false,
    var bookUrl: String = "",
    var index: Int = 0,
    var isVip: Boolean = false,
    var isPay: Boolean = false,
    var tag: String? = null,
    var imgUrl: String? = null,
    var end: Long? = null,
) {

    /**
     * Chapter index 12 gives 12.txt, so the name depends only on the chapter's position, not on
     * its title or url.
     */
    fun getFileName(): String = "$index.txt"
}
