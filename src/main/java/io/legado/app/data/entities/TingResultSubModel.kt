/*
 * Holds an optional list of album entries, null when absent.
 */
package io.legado.app.data.entities

data class TingResultSubModel(
    val list: MutableList<TingTagBook>? = null
)
