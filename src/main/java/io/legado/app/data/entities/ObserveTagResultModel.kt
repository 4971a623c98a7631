/*
 * Groups one titled tag result with its filters, books and an annotation.
 */
package io.legado.app.data.entities

data class ObserveTagResultModel(
    val title: String,
    val filters: List<ObserveFilter>,
    val books: List<ObserveTagBook>,
    val annotation: String,
)
