/*
 * Wraps an optional albums section, which defaults to null.
 */
package io.legado.app.data.entities

data class TingResultModel(
    val albums: TingResultSubModel? = null
)
