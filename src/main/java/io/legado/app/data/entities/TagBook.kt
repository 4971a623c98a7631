package io.legado.app.data.entities

/**
 * A book as the book API lists it in rankings and tag pages.
 */
data class TagBook(
    val id: String,
    val title: String,
    val author: String? = null,
    val intro: String? = null,
    val sub_title: String? = null,
    val image_link: String? = null,
    val score: String? = null,
    val words_num: String? = null,
) {
    fun toSearchBook(): SearchBook {
        return SearchBook(
            bookId = id,
            name = title,
            author = author ?: "",
            coverUrl = image_link ?: "",
            intro = intro ?: "",
            wordCount = words_num ?: "",
            scoreText = score ?: "",
        )
    }
}
