/*
 * A dictionary rule row that holds only its name, which is also its key.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dictRules")
data class DictRule(
    @PrimaryKey
    var name: String = "",
)
