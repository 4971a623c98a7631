package io.legado.app.data.entities

/** One item of an RSS feed. */
data class RssArticle(
    var origin: String = "",
    var sort: String = "",
    var title: String = "",
    var link: String = "",
    var pubDate: String? = null,
    var description: String? = null,
)
