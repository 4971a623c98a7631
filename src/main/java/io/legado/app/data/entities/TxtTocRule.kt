/*
 * One TxtTocRule row keyed by id, with its rule text, an enable flag and a serialNumber by which
 * the DAO orders rules.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * serialNumber defaults to -1, and id defaults to the creation time in milliseconds.
 */
@Entity(tableName = "txtTocRules")
data class TxtTocRule(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var serialNumber: Int = -1,
    var enable: Boolean = true,
    var rule: String = "",
)
