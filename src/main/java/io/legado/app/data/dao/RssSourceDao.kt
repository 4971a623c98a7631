/*
 * Looks up, lists and stores RSS sources keyed by their sourceUrl.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.RssSource

@Dao
interface RssSourceDao {

    /**
     * key is compared with sourceUrl exactly; null when no such source is stored.
     */
    @Query("SELECT * FROM rssSources WHERE sourceUrl = :key")
    fun getByKey(key: String): RssSource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg rssSource: RssSource)

    /**
     * Rows are matched by sourceUrl.
     */
    @Delete
    fun delete(vararg rssSource: RssSource)

    /**
     * There is no ORDER BY, so a caller that needs a stable order must sort the list itself.
     */
    @get:Query("SELECT * FROM rssSources")
    val all: List<RssSource>
}
