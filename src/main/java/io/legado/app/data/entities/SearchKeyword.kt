/*
 * One search history word, keyed by the word itself, with the time it was last used in
 * milliseconds.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_keywords")
data class SearchKeyword(
    @PrimaryKey
    var word: String = "",
    var lastUseTime: Long = System.currentTimeMillis(),
)
