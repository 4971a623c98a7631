package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import io.legado.app.data.entities.Server

@Dao
interface ServerDao {

    @Delete
    fun delete(vararg server: Server)
}
