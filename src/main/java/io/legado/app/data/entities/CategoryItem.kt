package io.legado.app.data.entities

/**
 * One category of a leaderboard tab; its id and type go into the leaderboard request.
 */
data class CategoryItem(
    val title: String,
    val category_id: String = "0",
    val category_type: String = "0",
)
