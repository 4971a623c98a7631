/*
 * A book entry from a tag listing that can convert itself into a SearchBook.
 */
package io.legado.app.data.entities

import app.network.WtzwClient

data class TagBook(
    val id: String,
    val title: String,
    val intro: String,
    val sub_title: String,
    val score: String? = null,
    val image_link: String
) {
    /**
     * bookUrl is built from id by WtzwClient.buildBookUrl. sub_title is dropped, and author,
     * origin and the other SearchBook fields keep their defaults.
     */
    fun toSearchBook() = SearchBook(
        bookUrl = WtzwClient.buildBookUrl(id), name = title, coverUrl = image_link, intro = intro, score = score)
}
