/*
 * Describes one album and turns it into a SearchBook, either bare or stamped with a book source's
 * origin fields and album id.
 */
package io.legado.app.data.entities

data class TingTagBook(
    val albumId: Int = 0,
    val title: String = "",
    val intro: String = "",
    val score: String? = null,
    val coverLarge: String = "",
    val isFinished: String = "",
    val tracks: String = "",
    val playsCounts: String = "",
    val nickname: String = "",
    val tags: String? = null,
) {
    /**
     * Leaves bookUrl empty, and a null score becomes an empty string.
     */
    fun toSearchBook(): SearchBook {
        return SearchBook(
            bookUrl = "",
            name = title,
            author = nickname,
            kind = tags,
            coverUrl = coverLarge,
            intro = intro,
            score = (score ?: "").toString(),
            // "2" marks a finished album
            isOver = if (isFinished == "2") "1" else "0",
        )
    }

    fun toSearchBook(bookSource: BookSource): SearchBook? {
        // An albumId of 0, the default, yields no book at all.
        if (albumId == 0) return null
        return toSearchBook().apply {
            origin = bookSource.bookSourceUrl
            originName = bookSource.bookSourceName
            originOrder = bookSource.customOrder
            // Keeps the album id on the book as a string variable.
            putVariable("albumId", albumId.toString())
        }
    }
}
