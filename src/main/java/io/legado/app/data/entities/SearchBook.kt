/*
 * Holds one search result row, keyed by bookUrl and indexed by origin, and converts it into a
 * Book. It uses the JSON variable store of BaseBook. It crosses Parcel boundaries as a single Gson
 * JSON string rather than field by field.
 */
package io.legado.app.data.entities

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import io.legado.app.utils.GsonUtils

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
) : BaseBook, Parcelable {

    /**
     * Unlike Book.kindList, blanks are kept: "a,,b" gives [a, , b].
     */
    val rawKindList: List<String>
        get() = kind?.split(",", "\n")?.map { it.trim() } ?: emptyList()

    /**
     * The codes "1" and "0" map to two fixed labels; any other value, null included, is returned
     * unchanged.
     */
    val completeStr: String?
        get() = when (isOver) {
            "1" -> "完结"
            "0" -> "连载"
            else -> isOver
        }

    /**
     * The context is not read. Runs of whitespace collapse to one space, so "  a\n\n b " gives "a
     * b", and a null intro gives an empty string.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trimIntro(context: Context): String = intro?.trim()?.replace(Regex("\\s+"), " ") ?: ""

    /**
     * bookId, originOrder and score are not copied, and every other Book field keeps its default.
     * The result therefore has inBookshelf false and durChapterTime set to the moment of the call.
     */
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

    override fun describeContents() = 0

    /**
     * The whole object goes into one string, so createFromParcel must read exactly one string
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(GsonUtils.gson.toJson(this))

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field the Android
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<SearchBook> {
        override fun createFromParcel(source: Parcel): SearchBook =
            GsonUtils.gson.fromJson(source.readString(), SearchBook::class.java)

        override fun newArray(size: Int) = arrayOfNulls<SearchBook>(size)
    }
}
