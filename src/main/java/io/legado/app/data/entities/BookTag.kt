/*
 * Holds one tag name.
 */
package io.legado.app.data.entities

data class BookTag(val name: String)
