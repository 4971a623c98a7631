package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import io.legado.app.data.entities.TxtTocRule

@Dao
interface TxtTocRuleDao {

    @get:Query("SELECT * FROM txtTocRules ORDER BY serialNumber")
    val all: List<TxtTocRule>

    @get:Query("SELECT IFNULL(MIN(serialNumber), 0) FROM txtTocRules")
    val minOrder: Int

    @get:Query("SELECT IFNULL(MAX(serialNumber), 0) FROM txtTocRules")
    val maxOrder: Int

    @Update
    fun update(vararg rule: TxtTocRule)
}
