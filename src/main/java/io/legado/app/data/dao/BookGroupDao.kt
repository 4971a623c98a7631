package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import io.legado.app.data.entities.BookGroup

@Dao
interface BookGroupDao {

    @Delete
    fun delete(vararg bookGroup: BookGroup)
}
