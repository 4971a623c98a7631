/*
 * Tag record whose six fields, including id and level, are all non-null strings.
 */
package io.legado.app.data.entities

data class YellowTag(
    val id: String,
    val name: String,
    val level: String,
    val markSign: String,
    val origin: String,
    val gender: String
)
