package io.legado.app.data.entities

/**
 * One page of a list the app's service returns.
 */
data class ListResponse<T>(
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val list: List<T>,
)
