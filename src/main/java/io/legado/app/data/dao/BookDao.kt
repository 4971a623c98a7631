/*
 * Queries and writes the books table, offering observed lists as Flows and single blocking
 * lookups.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.Book
import kotlinx.coroutines.flow.Flow

@Dao
interface BookDao {

    @Query("SELECT * FROM books ORDER BY durChapterTime DESC")
    fun flowAll(): Flow<List<Book>>

    /**
     * A negative groupId returns every shelved book. Otherwise group is treated as a bit mask:
     * group 6 matches groupId 2 (6 & 2 = 2) but not groupId 1, and groupId 0 matches nothing.
     */
    @Query("SELECT * FROM books WHERE inBookshelf = 1 AND (:groupId < 0 OR (`group` & :groupId) > 0) ORDER BY durChapterTime DESC")
    fun flowBookshelf(groupId: Long): Flow<List<Book>>

    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?

    @Query("SELECT * FROM books WHERE name = :name AND author = :author")
    fun getBook(name: String, author: String): Book?

    @Query("SELECT EXISTS(SELECT 1 FROM books WHERE bookUrl = :bookUrl)")
    fun has(bookUrl: String): Boolean

    /**
     * The most recently read book, or null when the table is empty.
     */
    @get:Query("SELECT * FROM books ORDER BY durChapterTime DESC LIMIT 1")
    val lastReadBook: Book?

    @get:Query("SELECT MIN(`order`) FROM books")
    val minOrder: Int

    /**
     * A conflict on either the bookUrl key or the unique name and author pair deletes the old row
     * before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    /**
     * Matches rows by bookUrl only; a book whose url is not stored is not written.
     */
    @Update
    fun update(vararg book: Book)
}
