/*
 * A text replacement rule keyed by id, holding its pattern, replacement, scope, enabled flag and
 * sort order.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to the creation time in milliseconds, and a new rule starts with isRegex and
 * isEnabled both true.
 */
@Entity(tableName = "replace_rules")
data class ReplaceRule(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var group: String? = null,
    var pattern: String = "",
    var replacement: String = "",
    var isRegex: Boolean = true,
    var scope: String? = null,
    var isEnabled: Boolean = true,
    var order: Int = 0,
)
