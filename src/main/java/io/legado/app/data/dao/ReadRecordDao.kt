/*
 * Keeps one total reading time per book name and can sum, list, rename, clear or look up these
 * totals.
 */
package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.legado.app.data.entities.ReadRecord

@Dao
interface ReadRecordDao {

    /**
     * IFNULL makes an empty table sum to 0 instead of null.
     */
    @get:Query("SELECT IFNULL(SUM(readTime), 0) FROM readRecord")
    val allTime: Long

    /**
     * bookName is the primary key, so if the new name already has a record, OR REPLACE deletes
     * that record and keeps the renamed one. The two times are not added together.
     */
    @Query("UPDATE OR REPLACE readRecord SET bookName = :name WHERE bookName = :oldName")
    fun upBookName(oldName: String, name: String)

    @get:Query("SELECT * FROM readRecord ORDER BY readTime DESC")
    val all: List<ReadRecord>

    @Query("DELETE FROM readRecord WHERE bookName = :bookName")
    fun deleteByName(bookName: String)

    @Query("DELETE FROM readRecord")
    fun clear()

    /**
     * Null when the book has no record.
     */
    @Query("SELECT readTime FROM readRecord WHERE bookName = :bookName")
    fun getReadTime(bookName: String): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg readRecord: ReadRecord)
}
