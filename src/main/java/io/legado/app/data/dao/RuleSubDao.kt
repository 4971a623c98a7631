/*
 * Lists, stores and deletes rule subscriptions.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.RuleSub

@Dao
interface RuleSubDao {

    /**
     * id defaults to the creation time in milliseconds, so this is creation order unless an id was
     * set by hand.
     */
    @get:Query("SELECT * FROM ruleSubs ORDER BY id")
    val all: List<RuleSub>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg ruleSub: RuleSub)

    @Delete
    fun delete(vararg ruleSub: RuleSub)
}
