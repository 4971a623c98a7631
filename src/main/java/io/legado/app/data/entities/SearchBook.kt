package io.legado.app.data.entities

import android.content.Context
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "searchBooks", indices = [Index(value = ["origin"])])
data class SearchBook(
    @PrimaryKey
    var bookUrl: String = "",
    var bookId: String = "",
    var origin: String = "",
    var originName: String = "",
    var originOrder: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var wordCount: String? = null,
    var latestChapterTitle: String? = null,
    var tocUrl: String = "",
    var score: String? = null,
    var isOver: String? = null,
    override var variable: String? = null,
) : BaseBook {

    val rawKindList: List<String>
        get() = kind?.split(",", "\n")?.map { it.trim() } ?: emptyList()

    val completeStr: String?
        get() = when (isOver) {
            "1" -> "完结"
            "0" -> "连载"
            else -> isOver
        }

    @Suppress("UNUSED_PARAMETER")
    fun trimIntro(context: Context): String = intro?.trim()?.replace(Regex("\\s+"), " ") ?: ""

    fun toBook() = Book(
        bookUrl = bookUrl,
        tocUrl = tocUrl,
        origin = origin,
        originName = originName,
        name = name,
        author = author,
        kind = kind,
        isOver = isOver,
        coverUrl = coverUrl,
        intro = intro,
        type = type,
        wordCount = wordCount,
        latestChapterTitle = latestChapterTitle,
        variable = variable,
    )
}
