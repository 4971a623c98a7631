/*
 * Stores dictionary rules keyed by name and reads one rule or all of them.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.DictRule

@Dao
interface DictRuleDao {

    /**
     * Null when no rule carries exactly this name.
     */
    @Query("SELECT * FROM dictRules WHERE name = :name")
    fun getByName(name: String): DictRule?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg dictRule: DictRule)

    /**
     * There is no ORDER BY, so the list comes back in whatever order SQLite returns.
     */
    @get:Query("SELECT * FROM dictRules")
    val all: List<DictRule>
}
