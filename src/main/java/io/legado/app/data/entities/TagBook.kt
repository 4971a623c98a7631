package io.legado.app.data.entities

data class TagBook(
    val id: String,
    val title: String,
    val intro: String,
    val sub_title: String,
    val score: String? = null,
    val image_link: String
) {
    fun toSearchBook() = SearchBook(name = title, coverUrl = image_link, intro = intro, score = score)
}
