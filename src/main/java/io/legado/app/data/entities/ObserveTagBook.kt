/*
 * Holds one book from a tag listing and converts it to a SearchBook for display.
 */
package io.legado.app.data.entities

data class ObserveTagBook(val id: String,
                          val title: String,
                          val intro: String,
                          val sub_title: String,
                          val score: String? = null,
                          val image_link: String) {
    fun toSearchBook(): SearchBook {
        // A null score becomes an empty originName, and tocUrl is always left empty.
        return SearchBook(
            name = title,
            coverUrl = image_link,
            intro = intro,
            tocUrl = "",
            originName = score ?: ""
        )
    }
}
