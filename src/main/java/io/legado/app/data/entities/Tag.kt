package io.legado.app.data.entities

/**
 * A book category as the book API lists it.
 */
data class Tag(val title: String?, val category_id: String?)
