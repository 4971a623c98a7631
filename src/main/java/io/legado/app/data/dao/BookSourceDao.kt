/*
 * Looks up, lists and stores book sources, each keyed by its bookSourceUrl.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookSource

@Dao
interface BookSourceDao {

    /**
     * Null when no source has exactly this url.
     */
    @Query("SELECT * FROM book_sources WHERE bookSourceUrl = :key")
    fun getBookSource(key: String): BookSource?

    @Query("SELECT * FROM book_sources ORDER BY customOrder")
    fun getAll(): List<BookSource>

    /**
     * Saving a source whose url is already stored overwrites every column of that row, including
     * ruleSearch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)

    @Delete
    fun delete(vararg bookSource: BookSource)
}
