/*
 * One ranking entry, where type is required and the other fields default to null.
 */
package io.legado.app.data.entities

data class RankingItem(
    val title: String? = null,
    var type: String,
    var show_type: String? = null,
    val cache_ver: String? = null,
)
