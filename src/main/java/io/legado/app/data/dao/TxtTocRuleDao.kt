/*
 * Stores TxtTocRule rows ordered by serialNumber and reports the lowest and highest serialNumber
 * in use.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.TxtTocRule

@Dao
interface TxtTocRuleDao {

    @get:Query("SELECT * FROM txtTocRules ORDER BY serialNumber")
    val all: List<TxtTocRule>

    /**
     * For serial numbers 3, 5 and 9 this gives 3; IFNULL turns an empty table into 0.
     */
    @get:Query("SELECT IFNULL(MIN(serialNumber), 0) FROM txtTocRules")
    val minOrder: Int

    /**
     * The same rules give 9, and an empty table again gives 0, so an empty table and rules all
     * numbered 0 look alike here.
     */
    @get:Query("SELECT IFNULL(MAX(serialNumber), 0) FROM txtTocRules")
    val maxOrder: Int

    @Query("SELECT * FROM txtTocRules WHERE id = :id")
    fun get(id: Long): TxtTocRule?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg rule: TxtTocRule)

    /**
     * Matches rows by id; a changed serialNumber moves the rule within the all list.
     */
    @Update
    fun update(vararg rule: TxtTocRule)

    @Delete
    fun delete(vararg rule: TxtTocRule)
}
