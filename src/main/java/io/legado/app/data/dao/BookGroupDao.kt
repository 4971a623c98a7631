/*
 * Lists, observes, inserts and deletes bookshelf groups, with both lists sorted by groupId.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookGroup
import kotlinx.coroutines.flow.Flow

@Dao
interface BookGroupDao {

    /**
     * Rows are matched by groupId alone.
     */
    @Delete
    fun delete(vararg bookGroup: BookGroup)

    @get:Query("SELECT * FROM book_groups ORDER BY groupId")
    val all: List<BookGroup>

    @Query("SELECT * FROM book_groups ORDER BY groupId")
    fun flowAll(): Flow<List<BookGroup>>

    /**
     * A group with an existing groupId overwrites the stored name and cover.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookGroup: BookGroup)
}
