/*
 * Reads, writes and clears the chapter list of one book in the chapters table, keyed by the book's
 * url.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.BookChapter

@Dao
interface BookChapterDao {

    /**
     * `index` is quoted because INDEX is an SQL keyword; rows come back in table-of-contents
     * order.
     */
    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl ORDER BY `index`")
    fun getChapterList(bookUrl: String): List<BookChapter>

    /**
     * REPLACE also fires on the unique (bookUrl, index) pair, so writing chapter 5 under a new url
     * removes the old chapter 5 row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookChapter: BookChapter)

    @Query("DELETE FROM chapters WHERE bookUrl = :bookUrl")
    fun delByBook(bookUrl: String)
}
