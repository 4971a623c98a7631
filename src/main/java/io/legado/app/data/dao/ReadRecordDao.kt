package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ReadRecordDao {

    @get:Query("SELECT IFNULL(SUM(readTime), 0) FROM readRecord")
    val allTime: Long

    @Query("UPDATE OR REPLACE readRecord SET bookName = :name WHERE bookName = :oldName")
    fun upBookName(oldName: String, name: String)
}
