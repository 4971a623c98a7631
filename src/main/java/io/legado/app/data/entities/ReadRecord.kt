/*
 * Keeps one total reading time per book name. The name is the key, so each book has at most one
 * record.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "readRecord")
data class ReadRecord(
    @PrimaryKey
    var bookName: String = "",
    var readTime: Long = 0L,
)
