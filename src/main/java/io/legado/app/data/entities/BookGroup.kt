/*
 * A bookshelf group keyed by groupId; BookDao.flowBookshelf tests a book's group against a groupId
 * with bitwise AND.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_groups")
data class BookGroup(
    @PrimaryKey
    val groupId: Long = 0,
    var groupName: String = "",
    var cover: String? = null,
)
