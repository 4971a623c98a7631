/*
 * Observes, reads, stores and deletes server entries keyed by id.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.Server
import kotlinx.coroutines.flow.Flow

@Dao
interface ServerDao {

    /**
     * Emits a new list sorted by name each time the servers table changes.
     */
    @Query("SELECT * FROM servers ORDER BY name")
    fun flowAll(): Flow<List<Server>>

    /**
     * Null when no server has this id.
     */
    @Query("SELECT * FROM servers WHERE id = :id")
    fun get(id: Long): Server?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg server: Server)

    /**
     * Rows are matched by id.
     */
    @Delete
    fun delete(vararg server: Server)
}
