package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A WebDAV server that remote books are listed from. */
@Entity(tableName = "servers")
data class Server(
    @PrimaryKey
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var url: String = "",
    var username: String = "",
    var password: String = "",
)
