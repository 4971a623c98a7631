/*
 * Reads and stores one cookie string per url in the cookies table.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.Cookie

@Dao
interface CookieDao {

    /**
     * Matches the url exactly; null when that url has no stored cookie.
     */
    @Query("SELECT * FROM cookies WHERE url = :url")
    fun get(url: String): Cookie?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg cookie: Cookie)
}
