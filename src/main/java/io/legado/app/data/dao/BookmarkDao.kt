package io.legado.app.data.dao

import androidx.room.Dao
import androidx.room.Query
import io.legado.app.data.entities.Bookmark
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM bookmarks ORDER BY bookName COLLATE LOCALIZED, bookAuthor COLLATE LOCALIZED, time")
    fun flowAll(): Flow<List<Bookmark>>
}
