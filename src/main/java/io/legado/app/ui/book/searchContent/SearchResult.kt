package io.legado.app.ui.book.searchContent

/** A chapter whose text holds [query], with the text around the match. */
data class SearchResult(
    val chapterIndex: Int,
    val chapterTitle: String,
    val resultText: String,
    @JvmField val query: String,
)
