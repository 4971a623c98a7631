/*
 * Group of XMLYTag entries in which only subList is required and the other fields default to null.
 */
package io.legado.app.data.entities

data class XMLYTagBlock(
    val categoryId: Int? = null, val id: Int? = null, val title: String? = null,
    val subList: List<XMLYTag>
)
