/*
 * A tag title and the category id it points to.
 */
package io.legado.app.data.entities

data class Tag(val title: String, val category_id: String)
