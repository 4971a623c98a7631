package io.legado.app.data.entities

/**
 * One leaderboard page: the leaderboards on offer, their categories and the books of the one asked for.
 */
data class RankingModel(
    val rank_list: List<RankingItem>? = null,
    val books: List<TagBook>? = null,
    val category_list: List<CategoryItem>? = null,
)
