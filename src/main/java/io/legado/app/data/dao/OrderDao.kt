/*
 * Reads, inserts and deletes Order rows in the orders table.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.Order

@Dao
interface OrderDao {

    /**
     * The result type is nullable, so callers must handle null.
     */
    @get:Query("SELECT * FROM orders")
    val allOrders: List<Order>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg order: Order)

    /**
     * Rows are matched by their primary key.
     */
    @Delete
    fun delete(vararg order: Order)
}
