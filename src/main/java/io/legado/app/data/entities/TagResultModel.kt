/*
 * Groups a title, filter list, tagged books and an annotation string.
 */
package io.legado.app.data.entities

data class TagResultModel(
    val title: String?,
    val filters: MutableList<Filter>,
    val books: MutableList<TagBook>,
    val annotation: String,
)
