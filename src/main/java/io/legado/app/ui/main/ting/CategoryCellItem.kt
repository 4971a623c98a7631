package io.legado.app.ui.main.ting

import io.legado.app.data.entities.SearchBook

/**
 * One section of the audio pages: a category's name, its first books, its id and the category id
 * its "more" link opens.
 */
data class CategoryCellItem(
    val name: String,
    val books: List<SearchBook>?,
    val id: Int,
    val categoryId: String,
) {
    /** The section's background colour, set by the audio page from the theme. */
    var groupBgColor: String? = null
}
