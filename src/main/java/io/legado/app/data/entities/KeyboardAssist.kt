package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.legado.app.data.appDb

/**
 * A text the keyboard tool bar sends into the edited field.
 */
@Entity(tableName = "keyboardAssists")
data class KeyboardAssist(
    @PrimaryKey
    var value: String = "",
) {

    fun delete() {
        appDb.keyboardAssistDao.delete(this)
    }
}
