/*
 * Immutable pair of an integer id and a title, compared by both fields.
 */
package io.legado.app.data.entities

data class XMLYTag(val id: Int, val title: String)
