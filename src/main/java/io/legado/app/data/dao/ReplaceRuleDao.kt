/*
 * Stores text replacement rules keyed by id and lists them by their `order` value.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.ReplaceRule

@Dao
interface ReplaceRuleDao {

    /**
     * Null when no rule has this id.
     */
    @Query("SELECT * FROM replace_rules WHERE id = :id")
    fun findById(id: Long): ReplaceRule?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg replaceRule: ReplaceRule)

    /**
     * `order` is quoted because ORDER is an SQL keyword. Rules that share an order value have no
     * fixed relative position.
     */
    @get:Query("SELECT * FROM replace_rules ORDER BY `order` ASC")
    val all: List<ReplaceRule>

    @Delete
    fun delete(vararg replaceRule: ReplaceRule)
}
