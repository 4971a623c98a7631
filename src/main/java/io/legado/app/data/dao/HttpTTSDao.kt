/*
 * Stores HttpTTS entries keyed by numeric id and reads them singly or sorted by name.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.HttpTTS

@Dao
interface HttpTTSDao {

    /**
     * name is not unique, so entries with the same name have no fixed relative order.
     */
    @get:Query("SELECT * FROM httpTTS ORDER BY name")
    val all: List<HttpTTS>

    /**
     * Null when no entry has this id.
     */
    @Query("SELECT * FROM httpTTS WHERE id = :id")
    fun get(id: Long): HttpTTS?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg httpTTS: HttpTTS)
}
