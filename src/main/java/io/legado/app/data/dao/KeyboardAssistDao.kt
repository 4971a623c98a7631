/*
 * Observes and deletes the stored keyboard assist texts; KeyboardAssist.delete calls this DAO's
 * delete.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import io.legado.app.data.entities.KeyboardAssist
import kotlinx.coroutines.flow.Flow

@Dao
interface KeyboardAssistDao {

    /**
     * Emits a new, unsorted list each time the table changes.
     */
    @Query("SELECT * FROM keyboardAssists")
    fun flowAll(): Flow<List<KeyboardAssist>>

    @Delete
    fun delete(vararg keyboardAssist: KeyboardAssist)
}
