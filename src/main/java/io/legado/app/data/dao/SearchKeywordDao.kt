/*
 * Keeps the search history, one row per word, with the most recently used first, as observed or
 * one-shot lists.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.SearchKeyword
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchKeywordDao {

    /**
     * Emits the whole history again whenever the table changes.
     */
    @Query("SELECT * FROM search_keywords ORDER BY lastUseTime DESC")
    fun flowByTime(): Flow<List<SearchKeyword>>

    /**
     * The key is wrapped in % so it matches anywhere in the word. SQLite LIKE ignores case only
     * for ASCII letters, and a % or _ inside the key acts as a wildcard.
     */
    @Query("SELECT * FROM search_keywords WHERE word LIKE '%' || :key || '%' ORDER BY lastUseTime DESC")
    fun flowSearch(key: String): Flow<List<SearchKeyword>>

    /**
     * One-shot form of flowSearch, with the same match and order.
     */
    @Query("SELECT * FROM search_keywords WHERE word LIKE '%' || :key || '%' ORDER BY lastUseTime DESC")
    fun search(key: String): List<SearchKeyword>

    /**
     * Re-inserting a word replaces its row, so saving it with a new lastUseTime moves it to the
     * front of these lists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg keywords: SearchKeyword)

    @Delete
    fun delete(vararg keywords: SearchKeyword)

    @Query("DELETE FROM search_keywords")
    fun deleteAll()
}
