/*
 * Stores bookmarks and lists them either all together or for one book. A bookmark is tied to its
 * book by name and author rather than by a book key.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.Bookmark
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {

    /**
     * COLLATE LOCALIZED is the Android SQLite collation that sorts text by the device locale. The
     * flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM bookmarks ORDER BY bookName COLLATE LOCALIZED, bookAuthor COLLATE LOCALIZED, time")
    fun flowAll(): Flow<List<Bookmark>>

    /**
     * Same ordering as flowAll, read once instead of observed.
     */
    @get:Query("SELECT * FROM bookmarks ORDER BY bookName COLLATE LOCALIZED, bookAuthor COLLATE LOCALIZED, time")
    val all: List<Bookmark>

    @Query("SELECT * FROM bookmarks WHERE bookName = :bookName AND bookAuthor = :bookAuthor ORDER BY time")
    fun getByBook(bookName: String, bookAuthor: String): List<Bookmark>

    /**
     * time is the primary key, so two bookmarks stamped with the same millisecond replace each
     * other.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookmark: Bookmark)

    @Update
    fun update(vararg bookmark: Bookmark)

    @Delete
    fun delete(vararg bookmark: Bookmark)

    /**
     * Moves every bookmark of a renamed book to its new name and author; bookmarks stored under
     * any other pair are left as they are.
     */
    @Query("UPDATE bookmarks SET bookName = :name, bookAuthor = :author WHERE bookName = :oldName AND bookAuthor = :oldAuthor")
    fun upBook(oldName: String, oldAuthor: String, name: String, author: String)
}
