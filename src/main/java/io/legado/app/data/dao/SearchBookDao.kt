/*
 * Caches search results keyed by bookUrl. It finds one result either by url or, for a given name
 * and author, the one with the lowest originOrder.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.SearchBook

@Dao
interface SearchBookDao {

    /**
     * Null when that url is not cached.
     */
    @Query("SELECT * FROM searchBooks WHERE bookUrl = :bookUrl")
    fun getSearchBook(bookUrl: String): SearchBook?

    @Query("SELECT * FROM searchBooks WHERE name = :name AND author = :author ORDER BY originOrder LIMIT 1")
    fun getFirstByNameAuthor(name: String, author: String): SearchBook?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg searchBook: SearchBook)
}
