package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A subscription to a rule list: its name, url and the type picked in the edit dialog's spinner.
 */
@Entity(tableName = "ruleSubs")
data class RuleSub(
    @PrimaryKey
    val id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = "",
    var type: Int = 0,
)
