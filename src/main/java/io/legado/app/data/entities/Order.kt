/*
 * Room entity for the orders table that stores one purchase record with its token, signature and
 * raw JSON.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "orders")
data class Order(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var orderId: String,
    var productId: String,
    var title: String,
    var desc: String,
    var purchaseToken: String,
    var purchaseTime: Long,
    var endDate: String? = null,
    var purchaseOriginalJson: String,
    var purchaseSignature: String,
    var email: String,
    var currency: Double,
    var unit: String,
)
