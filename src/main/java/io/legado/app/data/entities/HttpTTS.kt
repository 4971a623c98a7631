/*
 * A stored HttpTTS entry keyed by numeric id, with an optional login url and login info.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id and lastUpdateTime default to the current time in milliseconds. Two entries built in the same
 * millisecond therefore share an id, and the later insert replaces the earlier.
 */
@Entity(tableName = "httpTTS")
data class HttpTTS(
    @PrimaryKey
    val id: Long = System.currentTimeMillis(),
    var name: String = "",
    var loginUrl: String? = null,
    var loginInfo: String? = null,
    var lastUpdateTime: Long = System.currentTimeMillis(),
)
