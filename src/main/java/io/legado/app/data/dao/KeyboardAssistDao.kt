package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import io.legado.app.data.entities.KeyboardAssist

@Dao
interface KeyboardAssistDao {

    @Delete
    fun delete(vararg keyboardAssist: KeyboardAssist)
}
