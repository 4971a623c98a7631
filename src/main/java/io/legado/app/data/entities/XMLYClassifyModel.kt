/*
 * Category node with ids and a title; the optional subList nests XMLYTagBlock groups.
 */
package io.legado.app.data.entities

data class XMLYClassifyModel(
    val categoryId: Int, val id: Int, val title: String,
    val subList: List<XMLYTagBlock>? = null
)
