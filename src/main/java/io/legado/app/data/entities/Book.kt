/*
 * Defines the stored book row, keyed by bookUrl, with name and author unique together. It adds
 * display helpers and a save that updates or inserts through appDb.bookDao. A custom cover or
 * intro overrides the fetched one only when it is non-empty, and isDownloading exists only in
 * memory.
 */
package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import io.legado.app.data.appDb

/**
 * Because name and author are unique together, inserting a second book with the same pair under
 * another url removes the first book through the DAO's REPLACE.
 */
@Entity(tableName = "books", indices = [Index(value = ["name", "author"], unique = true)])
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var tocUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var category: String? = null,
    var isOver: String? = null,
    var coverUrl: String? = null,
    var customCoverUrl: String? = null,
    var intro: String? = null,
    var type: Int = 0,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),
    var order: Int = 0,
    var inBookshelf: Boolean = false,
    override var variable: String? = null,
    var group: Long = 0,
    var customIntro: String? = null,
    var score: String? = null,
    var ttsEngine: String? = null,
) : BaseBook {

    @Ignore
    var isDownloading: Boolean = false

    val displayCover: String? get() = if (customCoverUrl.isNullOrEmpty()) coverUrl else customCoverUrl

    val displayIntro: String? get() = if (customIntro.isNullOrEmpty()) intro else customIntro

    /**
     * "A, B\n\nC" is split on commas and newlines, trimmed and stripped of blanks, giving [A, B,
     * C].
     */
    val kindList: List<String>
        get() = kind?.split(",", "\n")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * A stored url is updated in place, so no other row is deleted here. Only a new url goes
     * through insert, whose REPLACE can remove a row with the same name and author.
     */
    fun save() {
        if (appDb.bookDao.has(bookUrl)) appDb.bookDao.update(this) else appDb.bookDao.insert(this)
    }
}
