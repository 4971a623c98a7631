/*
 * A titled block of tags.
 */
package io.legado.app.data.entities

data class TagBlock(val title: String, val list: List<Tag>)
